// Stand-in for Bukkit's BlockExplodeEvent: a block's blast and the blocks it would break.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockExplodeEvent extends Event {

	private final Block block;
	private final List<Block> blocks;

	public BlockExplodeEvent(Block block, List<Block> blocks) {
		this.block = block;
		this.blocks = blocks;
	}

	public Block getBlock() {
		return block;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
