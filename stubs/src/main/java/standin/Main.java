// Stand-in for the server's start: loads the jars in plugins/, enables them and runs console commands until stop.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Server;

public class Main {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File folder = new File("plugins");
		Server server = new Server(folder);
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			// Plug-ins load in file-name order here, while Bukkit orders them by their declared
			// dependencies.
			Arrays.sort(jars);
			for (File jar : jars) {
				server.loadPlugin(jar);
			}
		}
		server.enablePlugins();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) {
				continue;
			}
			try {
				server.dispatchCommand(server.getConsoleSender(), line);
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
		}
		server.disablePlugins();
	}
}
