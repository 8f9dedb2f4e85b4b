// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    /**
     * Prints "[name] message" to standard output instead of sending a chat message.
     */
    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
