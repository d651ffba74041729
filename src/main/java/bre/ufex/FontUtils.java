/*
 * Maps font settings to pixel sizes: an option index becomes a font resolution, each resolution
 * gets a border width, and resolution plus border times 16 gives a texture edge that
 * getMaxFontSizeIndex checks against the OpenGL maximum texture size. Other helpers list system
 * font face names, list font families for the locale of the current game Language, and map a bias
 * option to a float.
 */
package bre.ufex;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.Language;

import org.lwjgl.opengl.GL11;

public class FontUtils {

	/**
	 * 该环境下可用的字体名称列表
	 */
	public static List<String> getFontList(){
		// getAllFonts yields one Font per face, so a family can appear several times under
		// different face names.
		List<String> fontNameList = new ArrayList<>();
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Font[] fonts = ge.getAllFonts();
		for (Font font : fonts) {
			fontNameList.add(font.getName());
		}
		return fontNameList;
	}

	/**
	 * 当前语言可用的字体列表（即游戏语言的可用字体列表）
	 */
	public static List<String> getFontFamilyList(){
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Language lang = Minecraft.func_71410_x().func_135016_M().func_135041_c();
		String[] families = ge.getAvailableFontFamilyNames(lang.getJavaLocale());
		// Arrays.asList gives a fixed-size list backed by the array, so add or remove on the
		// result throws UnsupportedOperationException.
		List<String> fontFamilyList = Arrays.asList(families);
		return fontFamilyList;
	}

	/**
	 * 将字体分辨率选项的索引值映射为字体分辨率
	 * @param val 字体分辨率选项的索引值
	 */
	public static int getFontRes(int val) {
		int result = 16;	// 默认字体分辨率

		// Indices outside 0..7, such as -1 or 8, keep the default of 16, the same as index 3.
		switch (val) {
		case 0:
			result = 8;
			break;
		case 1:
			result = 10;
			break;
		case 2:
			result = 12;
			break;
		case 3:
			result = 16;
			break;
		case 4:
			result = 24;
			break;
		case 5:
			result = 32;
			break;
		case 6:
			result = 48;
			break;
		case 7:
			result = 64;
			break;
		}
		return result;
	}

	/**
	 * 用于计算纹理大小的边框尺寸
	 * @param texelSize 字体分辨率
	 */
	public static int getBorderWidth(int texelSize) {
		int width = 16;		// 其他FontRes
		// Sizes not listed, such as 20, keep the border of 16.
		switch (texelSize) {
			case 8:// FontRes -> 8
				width = 8;
				break;
			case 10:// FontRes -> 10
				width = 6;
				break;
			case 12:// FontRes -> 12
				width = 20;
				break;
			case 16:// FontRes -> 16
				width = 16;
				break;
			case 24:// FontRes -> 24
				// With a positive fontSizeAdjustment, size 24 gives (24+40)*16 = 1024 in
				// calcTextureSize; otherwise it gives (24+8)*16 = 512.
				width = (ModConfig.fontSizeAdjustment > 0) ? 40 : 8;
				break;
			case 32:// FontRes -> 32
				width = 32;
				break;
			case 48:// FontRes -> 48
				width = (ModConfig.fontSizeAdjustment > 0) ? 32 : 16;
				break;
			case 64:// FontRes -> 64
				width = (ModConfig.fontSizeAdjustment > 0) ? 32 : 16;
				break;
		}
		return width;
	}

	public static float getFontSizeBiasValue(int value){
		float biasValue = 4f;
		// Values outside 0..3 give 4, the same as 3.
		switch (value){
			case 0:
				biasValue = 0f;
				break;
			case 1:
				biasValue = 0.5f;
				break;
			case 2:
				biasValue = 1.5f;
				break;
			case 3:
				biasValue = 4f;
				break;
		}
		return biasValue;
	}

	public static int getMaxFontSizeIndex(){
		int maxTextureSize = getMaxTextureSize();
		int id = 7;
		// Steps down from index 7 until the texture fits. With a limit of 1024 and no positive
		// adjustment, index 7 gives (64+16)*16 = 1280, which is too large, and index 6 gives
		// (48+16)*16 = 1024, so 6 is returned. The loop stops at 1, so index 0 is returned without
		// being checked.
		while (id >= 1 && calcTextureSize(FontUtils.getFontRes(id)) > maxTextureSize){
			id--;
		}
		return id;
	}

	private static int getMaxTextureSize(){
		// Needs a current OpenGL context on the calling thread.
		return GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
	}

	private static int calcTextureSize(int fontSize){
		// One cell edge (size plus border) times 16; for size 16 with border 16 this gives 512.
		return (fontSize + FontUtils.getBorderWidth(fontSize)) * 16;
	}

	public static String getCurrentLangStr(){
		Language lang = Minecraft.func_71410_x().func_135016_M().func_135041_c();
		return lang.toString();
	}
}
