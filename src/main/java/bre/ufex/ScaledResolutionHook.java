/*
 * Clears the passed flag whenever removeScaleRestriction is set, and otherwise returns it
 * unchanged.
 */
package bre.ufex;

public class ScaledResolutionHook {
	// removeScaleRestriction が有効ならフラグを無効化する
	public static boolean modifyFlag(boolean flag) {
		return flag & !ModConfig.removeScaleRestriction;
	}
}
