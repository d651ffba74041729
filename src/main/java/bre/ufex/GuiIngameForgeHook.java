/*
 * Draws a string four times, shifted right, left, down and up, in colour 0 without shadow, so the
 * copies outline text drawn at x,y. The shift is 8 divided by a resolution chosen from the
 * renderer flag and the config.
 */
package bre.ufex;

import net.minecraft.client.gui.FontRenderer;

public class GuiIngameForgeHook {
	
	private static FontTextureManager fontTextureManager = FontTextureManager.getInstance();
	
	/**
	 * 以四个方向的偏移绘制文本，形成描边效果
	 * @param fontRenderer
	 * @param text
	 * @param x
	 * @param y
	 */
	public static void renderExperienceHook(FontRenderer fontRenderer, String text, float x, float y){
		int fontRes;
		// When func_82883_a is false, the resolution is fixed at 8, giving a shift of 1. With
		// resolution 16 the shift is 0.5, and with 64 it is 0.125.
		if(fontRenderer.func_82883_a()){
			if(ModConfig.useOSFont){
				fontRes = FontUtils.getFontRes(ModConfig.fontResIndex);
			}else{
				fontRes = fontTextureManager.textureSizeArray[0];
			}
		}else{
			fontRes = 8;
		}
		fontRenderer.func_175065_a(text, x+8f/fontRes, y, 0, false);
		fontRenderer.func_175065_a(text, x-8f/fontRes, y, 0, false);
		fontRenderer.func_175065_a(text, x, y+8f/fontRes, 0, false);
		fontRenderer.func_175065_a(text, x, y-8f/fontRes, 0, false);
	}
}
