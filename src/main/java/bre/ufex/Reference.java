/*
 * Holds the mod id and display name that the @Mod annotation reads.
 */
package bre.ufex;

public class Reference {
	
	public static final String MODID = "unicodefontextension";
	public static final String MODNAME = "Unicode Font Extension";
}
