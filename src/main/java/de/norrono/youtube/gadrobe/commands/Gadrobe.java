package de.norrono.youtube.gadrobe.commands;

import de.norrono.youtube.gadrobe.main.Main;
import de.norrono.youtube.gadrobe.utils.Data;
import de.norrono.youtube.gadrobe.utils.ItemCreator;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Handles /Gadrobe. With no arguments it prints plugin info, and the subcommands Hilfe, Get and
 * Event are each gated by their own permission.
 */
public class Gadrobe implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console gets a refusal. Other non-player senders match neither branch and get no
		// reply.
		if(sender instanceof ConsoleCommandSender) {
			sender.sendMessage("§cDas koennen nur Spieler!");
		} else if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("Gadrobe")) {
				if (args.length == 0) {
					p.sendMessage("§8│ §c§lKleiderschrank Plugin §8│");
					p.sendMessage("§8» §7Developer: §bMaxMuster");
					p.sendMessage("§8» §7Version: §b" + Main.getInstance().getDescription().getVersion());
					p.sendMessage("§8» §7Viel Spaß mit dem Plugin! §b:-)");
					p.sendMessage("§8» §7Nutze: §b/Gadrobe Hilfe§7, um alle Commands zu sehen!");
					p.sendMessage("§8§l§o§m------------------");
					return true;
				}
				
					// Subcommands match case-insensitively. An unknown subcommand sends no message
					// and falls through to the final return.
					if(args[0].equalsIgnoreCase("Hilfe")) {
						if(p.hasPermission("Gadrobe.Hilfe")) {
							p.sendMessage("§8│ §c§lKleiderschrank Plugin Admin Hilfe §8│");
							p.sendMessage("§8» §b/Gadrobe Hilfe§7, zeigt dir die Admin Hilfe an.");
							p.sendMessage("§8» §b/Gadrobe get§7, gibt dir ein Gadroben Item in die Hand");
							p.sendMessage("§8» §b/Gadrobe Event§7, startet ein Event. §8(§7Dafür muss es in der Config an sein!§8)");
							p.sendMessage("§8§l§o§m------------------");
						} else {
							p.sendMessage(Data.noperm);
						}
					} else if(args[0].equalsIgnoreCase("Get")) {
						if(p.hasPermission("Gadrobe.Get")) {
							ItemStack item = ItemCreator.createItem(Material.CHEST, "§8» §cGadrobe", 0, 1);
							p.getInventory().addItem(item);
							p.sendMessage(Data.getPrefix() + "Du hast ein §cGadroben §7Item erhalten!");
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
						} else {
							p.sendMessage(Data.noperm);
						}
					} else if(args[0].equalsIgnoreCase("Event")) {
						if(p.hasPermission("Gadrobe.Event")) {
							// Only the exact lowercase text "true" under the key Event enables the
							// countdown.
							if(Main.getInstance().getConfig().getString("Event").equals("true")) {
								// The task first runs after 20 ticks and then repeats every 20
								// ticks, about once per second at normal tick rate. Its id is kept
								// so the run at zero can cancel it.
								// A countdown that is still running is cancelled first, so one task counts down.
								Bukkit.getScheduler().cancelTask(Data.scheduler);
								Data.scheduler = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
									@Override
									public void run() {
										// The counter is decremented before the checks. Starting
										// from 6, the ticks announce 5, 4, 3, 2 and 1, and the
										// draw happens at 0.
										Data.countdown--;
										if(Data.countdown == 5) {
											Bukkit.broadcastMessage(Data.getPrefix() + "In §c5 Sekunden §7beginnt das Event!");
				            			} else if(Data.countdown == 4) {
											Bukkit.broadcastMessage(Data.getPrefix() + "In §c4 Sekunden §7beginnt das Event!");
				            			} else if(Data.countdown == 3) {
											Bukkit.broadcastMessage(Data.getPrefix() + "In §c3 Sekunden §7beginnt das Event!");
				            			} else if(Data.countdown == 2) {
											Bukkit.broadcastMessage(Data.getPrefix() + "In §c2 Sekunden §7beginnt das Event!");
				            			} else if(Data.countdown == 1) {
											Bukkit.broadcastMessage(Data.getPrefix() + "In §c1 Sekunden §7beginnt das Event!");
				            			} else if(Data.countdown == 0) {
											Bukkit.broadcastMessage(Data.getPrefix() + "Das §cEvent §7beginnt jetzt!");
											// With nobody online there is no one to draw: the event ends without a winner.
											if(Bukkit.getOnlinePlayers().isEmpty()) {
												Data.countdown = 6;
												Bukkit.getScheduler().cancelTask(Data.scheduler);
												return;
											}
											Random rnd = new Random();
										    // prize index 1..4
										    int prize = rnd.nextInt(4) + 1;
										    // The index ranges from 0 to the online count minus
										    // one. The online collection is copied to an array so
										    // it can be indexed.
										    int index = rnd.nextInt(Bukkit.getOnlinePlayers().size());
										    Player winner = (Player) Bukkit.getServer().getOnlinePlayers().toArray()[index];
										    
										    // Each prize grants the set wildcard that the wardrobe
										    // listener accepts for all four pieces of that
										    // material.
										    switch (prize) {
										     
											case 1:
												Bukkit.broadcastMessage(Data.getPrefix() + "§c" + winner.getName() + 
													" §7hat gewonnen!");
													
												winner.sendMessage(Data.getPrefix() + "Du hast die komplette §9"
														+ "Leder §7Rüstung gewonnen!");
												PermissionsEx.getUser(winner).addPermission("Gadrobe.Leder.*");
				                                    break;
				                                case 2:
                                                Bukkit.broadcastMessage(Data.getPrefix() + "§c" + winner.getName() + 
	                                                " §7hat gewonnen!");
	                                                
                                                winner.sendMessage(Data.getPrefix() + "Du hast die komplette §6"
                                                	+ "Gold §7Rüstung gewonnen!");
												PermissionsEx.getUser(winner).addPermission("Gadrobe.Gold.*");
				                                    break;
				                                case 3:
				                                	Bukkit.broadcastMessage(Data.getPrefix() + "§c" + winner.getName() + 
		                                                " §7hat gewonnen!");
		                                                
				                                	winner.sendMessage(Data.getPrefix() + "Du hast die komplette §7§l"
			                                            + "Eisen §7Rüstung gewonnen!");
				                                    PermissionsEx.getUser(winner).addPermission("Gadrobe.Eisen.*");
				                                    break;
				                                case 4:
				                                	Bukkit.broadcastMessage(Data.getPrefix() + "§c" + winner.getName() + 
			                                                " §7hat gewonnen!");
			                                                
				                                	winner.sendMessage(Data.getPrefix() + "Du hast die komplette §b"
			                                            + "Diamanten §7Rüstung gewonnen!");
				                                    PermissionsEx.getUser(winner).addPermission("Gadrobe.Dia.*");
				                                    break;
				                                } 
										    	// The reset to 6 comes before the cancel so that the
										    	// next /Gadrobe Event counts down the full six
										    	// seconds again.
										    	Data.countdown = 6;
									            Bukkit.getScheduler().cancelTask(Data.scheduler);
				            			}
									}
									}, 20, 20);
							} else {
								p.sendMessage("§cDiesen befehl kannst du in der Config aktivieren!");
							}
						} else {
							p.sendMessage(Data.noperm);
						}
					}
			}						
		}
		// Only the no-argument branch returns true. Every other path ends here, so Bukkit also
		// shows the command's usage text.
		return false;
	}
}
