// Stand-in for Bukkit's BlockGrowEvent: a block is about to grow; the server changes it unless cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockGrowEvent extends Event {
  final Block block;

  public BlockGrowEvent(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }
}
