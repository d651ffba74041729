/*
 * Gives one static log4j logger, named by the mod id plus "-core", for shared use.
 */
package bre.ufex.asm;

import bre.ufex.Reference;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AsmHelper {
	/** The coremod's log. */
	public static final Logger logger = LogManager.getLogger(Reference.MODID + "-core");
}
