// Stand-in for Bukkit's listener type: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
