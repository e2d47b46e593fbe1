// Stand-in for the Bukkit server API: the server console, which prints to standard output and
// has every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }
}
