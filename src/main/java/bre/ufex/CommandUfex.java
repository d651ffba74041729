/*
 * Implements the /ufex chat command, which lists the hooked font renderers and changes their
 * per-hook flags at run time. func_184881_a turns the first argument into a SubCmd and dispatches
 * on it. The renderer subcommand prints every hook. The precision, disable and enable subcommands
 * look a hook up by its index in FontRendererHookList and change its highPrecision or
 * disableAllFeatures field. Precision changes are then written to ModConfig.normalPrecisionClasses
 * and saved, while disable and enable changes stay in memory only. The helpers walk the hooks
 * through anonymous FontRendererHookList subclasses whose process callback is run by executeAll.
 */
package bre.ufex;

import bre.ufex.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandUfex extends CommandBase {
	
	private enum SubCmd {
		RENDERER,
		PRECISION,
		DISABLE,
		ENABLE,
		UNKNOWN;

		/**
		 * Matching ignores case, so "Renderer" gives RENDERER. A word that is not a constant, or a
		 * null string, makes valueOf or toUpperCase throw, and the method returns UNKNOWN, which
		 * the dispatcher answers with the usage message.
		 */
		public static SubCmd getEnum(String cmdstr) {
			SubCmd result = UNKNOWN;
			
			try {
				result = SubCmd.valueOf(cmdstr.toUpperCase());
			} catch (Exception e) {
				return UNKNOWN;
			}
			
			return result;
		}
	}
	
	private final String COMMAND_NAME = "ufex";
	private final String COMMAND_USAGE = "/ufex <renderer|precision|disable|enable> ...";
	private final String CMD_PRECISION_USAGE = "/ufex precision <high|normal> <renderer number>";
	private final String CMD_DISABLE_USAGE = "/ufex disable <renderer number>";
	private final String CMD_ENABLE_USAGE = "/ufex enable <renderer number>";
	
	private final String[] COMPLETION_WORDS = {"renderer", "precision", "disable", "enable"};
	
	public static final CommandUfex INSTANCE = new CommandUfex();
	
	@Override
	public String func_71517_b() {
		return COMMAND_NAME;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return COMMAND_USAGE;
	}
    
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return true;
    }

    /**
     * Used for tab completion.
     */
  	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
    	List compList;
    	
    	// Completions are offered only for the first argument; every later argument gets an empty
    	// list.
    	if (args.length == 1) {
    		compList = func_71530_a(args, COMPLETION_WORDS);
    	} else {
    		compList = Collections.emptyList();
    	}
    	
		return compList;
	}
    
    @Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		if (args.length >= 1) {
			switch (SubCmd.getEnum(args[0])) {
				case RENDERER:
					List<String> rendererNameList = this.getRendererNameList();
					
					Logger.printChatMessage("List of font renderers");
					
					int i = 0;
					for (String rendererName : rendererNameList) {
						// Each line shows index, On/Off, precision and class name, e.g. "0 : On :
						// Normal : <class>". "High" is padded with two spaces to the width of
						// "Normal" so the columns line up. The running index i is passed to the
						// getters, which look the hook up with FontRendererHookList.get(i).
						Logger.printChatMessage(i + " : " 
								+ (this.getRendererDisable(i) ? "Off" : "On") + " : "
								+ (this.getRendererHighPrecision(i) ? "High  " : "Normal") + " : "
								+ rendererName);
						++i;
					}
					
					break;
				case PRECISION:
					if (args.length >= 2) {
						// Unlike the subcommand, the words high and normal are compared
						// case-sensitively. A missing or out-of-range renderer number also ends in
						// the usage message, after the setter has printed its own error.
						if ("high".equals(args[1])) {
							if (args.length >= 3 && this.setRendererHighPrecision(Integer.parseInt(args[2]), true)) {
								Logger.printChatMessage("Renderer-" + args[2] + " set to high precision.");
								this.savePrecisionConfig();
							} else {
								throw new WrongUsageException(CMD_PRECISION_USAGE);
							}
						} else if ("normal".equals(args[1])) {
							if (args.length >= 3 && this.setRendererHighPrecision(Integer.parseInt(args[2]), false)) {
								Logger.printChatMessage("Renderer-" + args[2] + " set to normal precision.");
								this.savePrecisionConfig();
							} else {
								throw new WrongUsageException(CMD_PRECISION_USAGE);
							}
						} else {
							throw new WrongUsageException(CMD_PRECISION_USAGE);
						}
					} else {
						throw new WrongUsageException(CMD_PRECISION_USAGE);
					}

					break;
				case DISABLE:
					// No config save follows here, unlike the precision branch.
					if (args.length >= 2 && this.setRendererDisable(Integer.parseInt(args[1]), true)) {
						Logger.printChatMessage("Renderer-" + args[1] + " set to disabled.");
					} else {
						throw new WrongUsageException(CMD_DISABLE_USAGE);
					}

					break;
				case ENABLE:
					if (args.length >= 2 && this.setRendererDisable(Integer.parseInt(args[1]), false)) {
						Logger.printChatMessage("Renderer-" + args[1] + " set to enabled.");
					} else {
						throw new WrongUsageException(CMD_ENABLE_USAGE);
					}

					break;
				default:
					throw new WrongUsageException(COMMAND_USAGE);
			}
		} else {
			throw new WrongUsageException(COMMAND_USAGE);
		}
	}

	private List<String> getRendererNameList() {
		List<String> rendererNameList = new ArrayList<>();
		
		FontRendererHookList hookList = new FontRendererHookList() {
			@Override
			public boolean process(FontRendererHook frh) {
	    		String rendererName = frh.fontRenderer.getClass().getName();
	    		rendererNameList.add(rendererName);
	    		
	    		return true;
	    	}
		};
		hookList.executeAll();
		
		return rendererNameList;
	}

	/**
	 * An index outside 0..size-1, or a null hook, prints an error to chat and reads as false.
	 */
	private boolean getRendererHighPrecision(int rendererNo) {
		boolean curHighPrecision = false;
		
		int maxIndex = FontRendererHookList.size()-1;
		if (0 <= rendererNo && rendererNo <= maxIndex) {
			FontRendererHook frh = FontRendererHookList.get(rendererNo);
			if (frh != null) {
				curHighPrecision = frh.highPrecision;
			} else {
	    		Logger.printChatMessage("Unexpected error: Renderer is null.");
			}
		} else {
    		Logger.printChatMessage("Illegal renderer number.");
		}
		
		return curHighPrecision;
	}
	
	/**
	 * The flag is applied by class name, not by index: every hook whose renderer has the same
	 * class as hook rendererNo is changed. So with hooks 0 and 2 of one class, "/ufex precision
	 * high 0" also changes hook 2. Returns true on success, or false after printing an error.
	 */
	private boolean setRendererHighPrecision(int rendererNo, boolean flag) {
		int maxIndex = FontRendererHookList.size()-1;
		if (0 <= rendererNo && rendererNo <= maxIndex) {
			FontRendererHook frh = FontRendererHookList.get(rendererNo);
			if (frh != null) {
		    	final String targetClassName = frh.fontRenderer.getClass().getName();
		    	
				FontRendererHookList hookList = new FontRendererHookList() {
					@Override
					public boolean process(FontRendererHook frh) {
			    		String className = frh.fontRenderer.getClass().getName();
			    		if (className.equals(targetClassName)) {
			    			frh.highPrecision = flag;
			    		}
			    		
			    		return true;
			    	}
				};
				hookList.executeAll();
				
				return true;
			} else {
	    		Logger.printChatMessage("Unexpected error: Renderer is null.");
			}
		} else {
    		Logger.printChatMessage("Illegal renderer number.");
		}
		
		return false;
	}

	/**
	 * Rebuilds the normal-precision class list from the current hooks. Entries matching a
	 * high-precision hook's class are removed, entries matching no hook are kept, and the class of
	 * each normal-precision hook is appended once. Example: config [A, C] with hook A high and
	 * hook B normal becomes [C] after the first pass and [C, B] after the second.
	 */
	private void savePrecisionConfig() {
		final List<String> configList = new ArrayList<>();
		
		// Copying into an ArrayList gives an iterator that supports remove; the fixed-size list
		// from Arrays.asList would throw UnsupportedOperationException.
		configList.addAll(Arrays.asList(ModConfig.normalPrecisionClasses)); 
		
		Iterator<String> iter = configList.iterator();
    	while (iter.hasNext()) {
        	final String configRendererName = iter.next();
    		
        	FontRendererHookList hookList = new FontRendererHookList() {
				@Override
				public boolean process(FontRendererHook frh) {
					if (frh.highPrecision) {
			    		String className = frh.fontRenderer.getClass().getName();
			    		if (className.equals(configRendererName)) {
			    			// The callback returns false right after removing. A second remove for
			    			// the same next() would throw IllegalStateException.
			    			iter.remove();
			    			return false;
			    		}
			    	}

					return true;
		    	}
			};
			hookList.executeAll();
    	}
    	
		FontRendererHookList hookList = new FontRendererHookList() {
			@Override
			public boolean process(FontRendererHook frh) {
	    		if (!frh.highPrecision) {
	    			boolean classFound = false;
					String rendererClassName = frh.fontRenderer.getClass().getName();

					// This linear check keeps each class name at most once, even when several
					// hooks share a class.
					for (String configRendererName : configList) {
						if (configRendererName.equals(rendererClassName)) {
							classFound = true;
							break;
						}
					}
					if (!classFound) {
	    				configList.add(rendererClassName);
	    			}
	    		}
	    		
	    		return true;
	    	}
		};
		hookList.executeAll();
		
		// The config field is replaced before saveConfig, so the save writes the new list.
		ModConfig.normalPrecisionClasses = configList.toArray(new String[configList.size()]);
		ModConfig.saveConfig();
		Logger.printChatMessage("Precision config saved.");
	}

	private boolean getRendererDisable(int rendererNo) {
		int maxIndex = FontRendererHookList.size()-1;
		if (0 <= rendererNo && rendererNo <= maxIndex) {
			FontRendererHook frh = FontRendererHookList.get(rendererNo);
			if (frh != null) {
				return frh.disableAllFeatures;
			} else {
	    		Logger.printChatMessage("Unexpected error: Renderer is null.");
				return false;
			}
		} else {
    		Logger.printChatMessage("Illegal renderer number.");
			return false;
		}
	}

	/**
	 * Only this one hook changes, unlike setRendererHighPrecision, which matches by class.
	 */
	private boolean setRendererDisable(int rendererNo, boolean flag) {
		int maxIndex = FontRendererHookList.size()-1;
		if (0 <= rendererNo && rendererNo <= maxIndex) {
			FontRendererHook frh = FontRendererHookList.get(rendererNo);
			if (frh != null) {
				frh.disableAllFeatures = flag;
				
				Logger.printChatMessage("This change is temporary and NOT saved to the config file.");
				
				// refresh texts.
				FontTextureManager.getInstance().func_110549_a(null);
				
				return true;
			} else {
	    		Logger.printChatMessage("Unexpected error: Renderer is null.");
				return false;
			}
		} else {
    		Logger.printChatMessage("Illegal renderer number.");
			return false;
		}
	}

}
