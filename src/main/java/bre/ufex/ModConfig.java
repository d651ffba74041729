/*
 * Keeps the mod's settings in public static fields and mirrors them to a versioned Forge
 * configuration file. initConfig builds the Configuration, then loadConfig reads the file, binds
 * each setting to a Property with its default and description, and setValues copies the properties
 * into the fields and derives fontSizeBiasVal and shadowAdjustVal. convertVersion then rewrites
 * values left by older file versions and drops retired keys, and saveConfig pushes every field
 * back into its property and writes the file. Other code reads and edits the fields directly.
 * saveConfig and resetConfig rely on the Property handles and the config object set up by an
 * earlier initConfig.
 */
package bre.ufex;

import bre.ufex.util.Logger;
import bre.ufex.util.ModLib;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * All members are static, so one settings state is shared by every caller in the process.
 */
public class ModConfig {

	private static Configuration config;
	/**
	 * Written into the file as its version string and compared in convertVersion: files below 2
	 * get the resolution and anti-alias migration, and files below 3 get the class-list merge.
	 */
	private static final int configVersion = 3;

	public static boolean debug = false;

	// debug
	public static boolean debugLog;
	public static boolean chatMsg;

	// basic
	public static boolean enableInterpolation;	// 補完の有効化
	public static boolean enableAlphaBlend;		// アルファブレンドの有効化
	public static boolean enableDouble;			// 重ね描きの有効化
	public static boolean excludeIntMultiple;	// 標準サイズの整数倍では補完を無効化
	public static double fontScaleRoundingTolerance; // フォントサイズの四捨五入時の許容誤差（%指定）
	public static boolean excludeHighMag;		// 限界倍率以上では補完を無効化
	public static double limitingMagnification;	// 限界倍率
	public static boolean alternativeInterpolation;
	public static boolean removeScaleRestriction;	// GUI スケール下限解除の有効化
	public static boolean disableSmallItalic;		// 小さい文字の斜体を無効化


	// Setting Value Internal Variables

	public static boolean enableMipmap;		// MIPMAPの有効化
	public static int mipmapLevel;			// LOD最大レベル
	public static int mipmapLodBias;		// LOD偏差
	public static int overlayLodBias;	// オーバーレイ画面のLOD偏差
	public static int brightness;			// 明るさ
	public static int opacityLevel;			// オーバーレイ画面使用時の不透明度レベル
	public static int fontSizeBias;			// フォントサイズによる偏差(0:off, 1:low, 2:mid, 3:high)

	// os font
	public static boolean useOSFont;		// OSフォントの使用を有効化
	public static String fontName;			// フォント名
	public static String secondaryFontName;	// 代替えフォント名
	public static int fontAntiAliasEx;		// AntiAliasを有効化 (0:off, 1:normal, 2:high precision)
	public static int fontDouble;			// 二重描画の有効化 (0:off, 1:Ascii only, 2:Non-Ascii, 3:All)
	public static int fontResIndex;			// フォント解像度(0:8px, 1:10px, 2:12px, 3:16px, 4:24px, 5:32px, 6:48px, 7:64px)
	public static boolean fontAutoSizing;	// フォントサイズの自動判定
	public static int fontSizeAdjustment;	// フォントサイズ調整
	public static int fontGap;				// フォント字間の調整
	public static boolean fontAlignBaseline;// フォントベースラインを合わせる
	public static boolean fontDetailList;	// 詳細なフォントリストを表示するか。内部的な状態を保持

	// overhang size
	public static int verticalOverhang;
	public static int horizontalOverhang;
	public static String heightAdjustChars;

	// others
	public static int shadowLength;

	// [staticSettings] Require game restart
	public static boolean forceUnicode;

	/**
	 * The initial entries are the defaults passed to cfg.get in loadConfig. setValues then
	 * replaces the array with the list read from the file, so after loading it holds the user's
	 * list rather than these defaults.
	 */
	public static String[] normalPrecisionClasses =
			new String[] {
					"slimeknights.tconstruct.library.client.CustomFontRenderer" ,
					"cofh.core.render.FontRendererCore",
					"blusunrize.immersiveengineering.client.IEItemFontRender",
			};
	/**
	 * Same lifecycle as normalPrecisionClasses: it starts as the default list, then holds the list
	 * read from the staticSettings category.
	 */
	public static String[] unaffectedClasses =
			new String[] {
					"malte0811.industrialWires.client.panelmodel.RawModelFontRenderer"
			};

	// [staticSettings] for workaround
	public static boolean workaroundTransparentScoreboard;

	// internal variables
	public static boolean compressCache = false;
	/**
	 * Set only after initConfig has loaded, converted and saved the settings; loadConfigAsm leaves
	 * it untouched.
	 */
	public static boolean configLoaded = false;

	/**
	 * Derived in setValues from fontSizeBias through FontUtils.getFontSizeBiasValue. A direct edit
	 * to fontSizeBias does not change it until setValues runs again.
	 */
	public static float fontSizeBiasVal;
	/**
	 * Derived in setValues as (shadowLength - 5) / 10. For example, shadowLength 5 gives 0, 10
	 * gives 0.5 and 0 gives -0.5.
	 */
	public static float shadowAdjustVal;
	public static final boolean coreDebug =
			false
			;

	/* Properties */

	// debug
	private static Property	debugLogProp;
	/**
	 * Like every Property field here, this handle stays null until loadConfig binds it to its file
	 * key. setValues reads from these handles and saveConfig writes to them.
	 */
	private static Property	chatMsgProp;

	// basic
	private static Property enableInterpolationProp;
	private static Property enableAlphaBlendProp;
	private static Property	enableDoubleProp;
	private static Property excludeIntMultipleProp;
	private static Property fontScaleRoundingToleranceProp;
	private static Property excludeHighMagProp;
	private static Property limitingMagnificationProp;
	private static Property alternativeInterpolationProp;
	private static Property removeScaleRestrictionProp;
	private static Property disableSmallItalicProp;

	private static Property	enableMipmapProp;
	private static Property	mipmapLevelProp;
	private static Property	mipmapLodBiasProp;
	private static Property	overlayLodBiasProp;
	private static Property	brightnessProp;
	private static Property	opacityLevelProp;
	private static Property	fontSizeBiasProp;
	
	// os font
	private static Property useOSFontProp;
	private static Property fontNameProp;
	private static Property secondaryFontNameProp;
	private static Property fontAntiAliasExProp;
	private static Property fontDoubleProp;
	private static Property fontResIndexProp;
	private static Property fontAutoSizingProp;
	private static Property fontSizeAdjProp;
	private static Property fontGapProp;
	private static Property fontAlignBaselineProp;
	private static Property fontDetailListProp;
		
	// overhang size
	private static Property verticalOverhangProp;
	private static Property horizontalOverhangProp;
	private static Property heightAdjustCharsProp;
		
	// others
	private static Property shadowLengthProp;

	// [staticSettings]
	private static Property forceUnicodeProp;
	/**
	 * Holds a string list rather than a single value, so setValues reads it with getStringList and
	 * saveConfig writes it with setValues.
	 */
	private static Property	normalPrecisionClassesProp;
	private static Property	unaffectedClassesProp;
	private static Property	workaroundTransparentScoreboardProp;

	/* initConfig */

	public static void	initConfig(File configFile){

		// バージョンを付けた設定ファイルを作成
		config = new Configuration(configFile, String.valueOf(configVersion));

		// 強制ゲーム再起動から設定反映
		config.setCategoryRequiresMcRestart("staticSettings", true);

		// loadConfig must come first, because convertVersion reads the fields and the class-list
		// property handles that loadConfig sets. A failure in either step is logged and
		// initialisation continues; one example is a version string that Integer.parseInt rejects.
		try {
			loadConfig(config);
			convertVersion(config);
		} catch (Exception e) {
			// 例外が発生したらエラーへ
			Logger.error("Configuration file access error.");
		}finally{
			// Runs even after a logged failure. It is also the step that persists the field values
			// migrated by convertVersion, because convertVersion changes only the fields and not
			// their properties.
			saveConfig();
		}

		configLoaded = true;

		// The queued hooks are initialised only once configLoaded is true and the fields hold the
		// loaded values.
		initAfterConfigLoaded();
	}

	/* loadConfigAsm */

	public static boolean loadConfigAsm() {
		try{
			// Reads the same file through a separate Configuration and reports success as a
			// boolean instead of logging. The path is relative to the working directory. Like
			// initConfig, it overwrites the static fields and Property handles, but it neither
			// saves, sets config nor sets configLoaded, so any migrated values stay in memory
			// only.
			File cfgFile = new File("./config/unicodefontextension.cfg");
			Configuration tmpCfg = new Configuration(cfgFile, String.valueOf(configVersion));
			loadConfig(tmpCfg);
			convertVersion(tmpCfg);
			return true;
		}catch(Exception e){
			// Any exception, including a malformed version string in convertVersion, yields false.
			// Fields assigned before the failure keep their new values.
			return false;
		}
	}

	/* loadConfig */

	private static void loadConfig(Configuration cfg)
	{
		// Reads the file first so that the cfg.get calls below return the stored values. Keys
		// missing from the file are created with the given default and description.
		cfg.load();

		// 変数定義

		// [debug] Debug
		debugLogProp	= cfg.get("debug",	"debugLog",			false, "Enable debug log.");
		chatMsgProp		= cfg.get("debug",	"showLogInChat",	false, "Show event log on the game screen.");

		// basic
		enableInterpolationProp	= cfg.get("settings",	"enableInterpolation",		true,
				"Enable linear interpolation");
		enableAlphaBlendProp	= cfg.get("settings",	"enableAlphaBlend",			true,
				"Enable alpha blending");
		enableDoubleProp		= cfg.get("settings",	"enableDouble",				false,
				"Enable double rendering");
		excludeIntMultipleProp	= cfg.get("settings",	"excludeIntMultiple",		true,
				"Disable interpolation for the integral multiple of default size.");
		fontScaleRoundingToleranceProp =
								cfg.get("settings", "fontScaleRoundingTolerance", 0.5,
				"Tolerance (in percent) for rounding font scale to integer.(Default: 0.5)");
		excludeHighMagProp		= cfg.get("settings",	"excludeHighMag",		true,
				"Disable interpolation for characters drawn with high magnification.");
		limitingMagnificationProp =
								cfg.get("settings",		"limitingMagnification",	3.0,
				"Disable interpolation for fonts above this magnification when excludeHighMag is enabled.(Default: 3.0)");
		alternativeInterpolationProp =
								cfg.get("settings", "alternativeInterpolation",		false,
				"Experimental: Try interpolation for MOD original font renderer.");
		removeScaleRestrictionProp = 
								cfg.get("settings", "removeScaleRestriction",		true,
				"Enable odd multiple GUI scale factors (x3,x5,...) with unicode font.");
		disableSmallItalicProp = 
								cfg.get("settings",	"disableSmallItalic",		true,
				"Disable italic for small fonts.");

		// others
		enableMipmapProp		= cfg.get("settings",	"enableMipmap",				true,
				"Enable mipmap for unicode fonts.");
		mipmapLevelProp			= cfg.get("settings",	"mipmapLevel",				4,
				"Mipmap level.");
		mipmapLodBiasProp		= cfg.get("settings",	"mipmapLodBias",			-3,
				"Mipmap LOD bias.");
		overlayLodBiasProp		= cfg.get("settings",	"overlayLodBias",			-10,
				"Mipmap LOD bias for overlay screen.");
		brightnessProp			= cfg.get("settings",	"brightness",				10,
				"Brightness level.");
		opacityLevelProp		= cfg.get("settings",	"opacityLevel",				8,
				"Opacity level.");
		fontSizeBiasProp		= cfg.get("settings",	"fontSizeBias",				2,
				"Bias by font size.(0:off, 1:low, 2:mid, 3:high)");

		// os font
		useOSFontProp			= cfg.get("settings",	"useOSFont",				false,
				"Use the installed fonts in the operating system.");
		fontNameProp			= cfg.get("settings",	"fontName",					"SansSerif",
				"Primary system font name.");
		secondaryFontNameProp	= cfg.get("settings",	"secondaryFontName",		"SansSerif",
				"Secondary system font name. It is used if the primary font cannot be displayed.");
		fontAntiAliasExProp		= cfg.get("settings",	"fontAntiAliasEx",			0,
				"Enable anti-alias for OS fonts.(0:off, 1:normal, 2:high precision)");
		fontDoubleProp			= cfg.get("settings",	"fontDouble",				0,
				"Enable double drawing for OS fonts. (0:off, 1:Ascii only, 2:Non-Ascii, 3:All)");
		fontResIndexProp		= cfg.get("settings",	"fontResolution",			3,
				"OS font resolution. (0:8px, 1:10px, 2:12px, 3:16px, 4:24px, 5:32px, 6:48px, 7:64px)");
		fontAutoSizingProp		= cfg.get("settings",	"fontAutoSizing",			true,
				"Enable automatic font size detection for the font resolution.");
		fontSizeAdjProp			= cfg.get("settings",	"fontSizeAdjustment",		0,
				"OS font size. (-4:-20%, ... 0:normal, ... 4:+20%)");
		fontGapProp				= cfg.get("settings",	"fontGap",					-2,
				"Font gap.");
		fontAlignBaselineProp	= cfg.get("settings",	"fontAlignBaseline",		true,
				"Align baseline among different fonts.");
		// Stored in its own state category, apart from the user-facing settings category.
		fontDetailListProp		= cfg.get("state",		"fontDetailList",			false,
				"Internal state.");

		// overhang size
		verticalOverhangProp	= cfg.get("settings",	"verticalOverhang",			2,
				"Vertical overhang width.");
		horizontalOverhangProp	= cfg.get("settings",	"horizontalOverhang",		1,
				"Horizontal overhang width.");
		heightAdjustCharsProp	= cfg.get("settings",	"heightAdjustmentChars",	"",
				"The size of the font is determined so that the height of these characters will not protrude.");

		// others
		shadowLengthProp		= cfg.get("settings",	"shadowLength",				5,
				"Shadow length. (0~10)");

		// [staticSettings] need to restart the game

		forceUnicodeProp		= cfg.get("staticSettings",	"forceUnicode",		false,
				"Force to use unicode font.");
		// The current array contents are handed over as the default list for this key.
		normalPrecisionClassesProp =
								cfg.get("staticSettings",	"normalPrecisionClasses", normalPrecisionClasses,
				"These font renderer classes use normal precision font width instead of high precision font width.\nAlthough the balance of character spacing is worse, compatibility of string width improves.");
		unaffectedClassesProp =
								cfg.get("staticSettings",	"unaffectedClasses", unaffectedClasses,
				"These font renderer classes are not affected by this mod.");
		workaroundTransparentScoreboardProp =
								cfg.get("staticSettings",	"workaroundTransparentScoreboard", true,
				"Workaround for transparent texts on a scoreboard.");


		// Fields are filled only after every property is bound, since setValues dereferences all
		// of them.
		setValues();
	}

	/**
	 * Calls initAfterConfigLoaded(true) on each hook in
	 * FontRendererHook.uninitFontRendererHookList, then sets that static list to null.
	 */
	private static void initAfterConfigLoaded() {
		for (FontRendererHook fontRendererHook : FontRendererHook.uninitFontRendererHookList) {
			fontRendererHook.initAfterConfigLoaded(true);
		}
		FontRendererHook.uninitFontRendererHookList = null;
	}

	/**
	 * Copies every bound property into its field, then recomputes the two derived values. Because
	 * it reads from the properties, any field edited since the last saveConfig is reset to its
	 * stored value.
	 */
	private static void setValues() {
		debugLog			= debugLogProp.getBoolean();
		chatMsg				= chatMsgProp.getBoolean();

		// basic
		enableInterpolation		= enableInterpolationProp.getBoolean();
		enableAlphaBlend		= enableAlphaBlendProp.getBoolean();
		enableDouble			= enableDoubleProp.getBoolean();
		excludeIntMultiple		= excludeIntMultipleProp.getBoolean();
		fontScaleRoundingTolerance	= fontScaleRoundingToleranceProp.getDouble();
		excludeHighMag			= excludeHighMagProp.getBoolean();
		limitingMagnification	= limitingMagnificationProp.getDouble();
		alternativeInterpolation	= alternativeInterpolationProp.getBoolean();
		removeScaleRestriction	= removeScaleRestrictionProp.getBoolean();
		disableSmallItalic		= disableSmallItalicProp.getBoolean();

		// others
		enableMipmap		= enableMipmapProp.getBoolean();
		mipmapLevel			= mipmapLevelProp.getInt();
		mipmapLodBias		= mipmapLodBiasProp.getInt();
		overlayLodBias		= overlayLodBiasProp.getInt();
		brightness			= brightnessProp.getInt();
		opacityLevel		= opacityLevelProp.getInt();
		fontSizeBias		= fontSizeBiasProp.getInt();
		
		// os font
		useOSFont			= useOSFontProp.getBoolean();
		fontName			= fontNameProp.getString();
		secondaryFontName	= secondaryFontNameProp.getString();
		fontAntiAliasEx		= fontAntiAliasExProp.getInt();
		fontDouble			= fontDoubleProp.getInt();
		fontResIndex		= fontResIndexProp.getInt();
		fontAutoSizing		= fontAutoSizingProp.getBoolean();
		fontSizeAdjustment	= fontSizeAdjProp.getInt();
		fontGap				= fontGapProp.getInt();
		fontAlignBaseline	= fontAlignBaselineProp.getBoolean();
		fontDetailList		= fontDetailListProp.getBoolean();
		
		// overhang size
		verticalOverhang	= verticalOverhangProp.getInt();
		horizontalOverhang	= horizontalOverhangProp.getInt();
		heightAdjustChars	= heightAdjustCharsProp.getString();
		
		// others
		shadowLength		= shadowLengthProp.getInt();

		// require game restart
		forceUnicode			= forceUnicodeProp.getBoolean();
		normalPrecisionClasses	= normalPrecisionClassesProp.getStringList();
		unaffectedClasses		= unaffectedClassesProp.getStringList();
		workaroundTransparentScoreboard = workaroundTransparentScoreboardProp.getBoolean();

		// internal
		fontSizeBiasVal		= FontUtils.getFontSizeBiasValue(fontSizeBias);
		// Dividing by 10.0f keeps the fraction. For example, shadowLength 3 gives -0.2f, where
		// integer division would give 0.
		shadowAdjustVal		= (shadowLength - 5) / 10.0f;
	}

	/* saveConfig */

	public static void	saveConfig(){
		
		// 設定ファイルへ保存
		
		debugLogProp.setValue(debugLog);
		// Each field in turn overwrites its Property, and the file is written through the config
		// object created by initConfig. fontSizeBiasVal and shadowAdjustVal are not recomputed
		// here.
		chatMsgProp.setValue(chatMsg);

		// basic
		enableInterpolationProp.setValue(enableInterpolation);
		enableAlphaBlendProp.setValue(enableAlphaBlend);
		enableDoubleProp.setValue(enableDouble);
		excludeIntMultipleProp.setValue(excludeIntMultiple);
		fontScaleRoundingToleranceProp.setValue(fontScaleRoundingTolerance);
		excludeHighMagProp.setValue(excludeHighMag);
		limitingMagnificationProp.setValue(limitingMagnification);
		alternativeInterpolationProp.setValue(alternativeInterpolation);
		removeScaleRestrictionProp.setValue(removeScaleRestriction);
		disableSmallItalicProp.setValue(disableSmallItalic);

		// others
		enableMipmapProp.setValue(enableMipmap);
		mipmapLevelProp.setValue(mipmapLevel);
		mipmapLodBiasProp.setValue(mipmapLodBias);
		overlayLodBiasProp.setValue(overlayLodBias);
		brightnessProp.setValue(brightness);
		opacityLevelProp.setValue(opacityLevel);
		fontSizeBiasProp.setValue(fontSizeBias);
		
		// os font
		useOSFontProp.setValue(useOSFont);
		fontNameProp.setValue(fontName);
		secondaryFontNameProp.setValue(secondaryFontName);
		fontAntiAliasExProp.setValue(fontAntiAliasEx);
		fontDoubleProp.setValue(fontDouble);
		fontResIndexProp.setValue(fontResIndex);
		fontAutoSizingProp.setValue(fontAutoSizing);
		fontSizeAdjProp.setValue(fontSizeAdjustment);
		fontGapProp.setValue(fontGap);
		fontAlignBaselineProp.setValue(fontAlignBaseline);
		fontDetailListProp.setValue(fontDetailList);
		
		// overhang size
		verticalOverhangProp.setValue(verticalOverhang);
		horizontalOverhangProp.setValue(horizontalOverhang);
		heightAdjustCharsProp.setValue(heightAdjustChars);
		
		// others
		shadowLengthProp.setValue(shadowLength);

		// require game restart
		forceUnicodeProp.setValue(forceUnicode);
		normalPrecisionClassesProp.setValues(normalPrecisionClasses);
		unaffectedClassesProp.setValues(unaffectedClasses);
		workaroundTransparentScoreboardProp.setValue(workaroundTransparentScoreboard);

		// 作成した設定ファイルの情報保存
		config.save();
	}

	/* resetConfig */

	public static void resetConfig() {
		// Only the properties listed here return to their defaults. Others, such as debugLog,
		// enableDouble, limitingMagnification, mipmapLevel, the overhang widths and the class
		// lists, keep their current property values.
		enableInterpolationProp.setToDefault();
		enableAlphaBlendProp.setToDefault();
		excludeIntMultipleProp.setToDefault();
		excludeHighMagProp.setToDefault();
		alternativeInterpolationProp.setToDefault();
		removeScaleRestrictionProp.setToDefault();

		// others
		enableMipmapProp.setToDefault();
		mipmapLodBiasProp.setToDefault();
		overlayLodBiasProp.setToDefault();
		brightnessProp.setToDefault();
		opacityLevelProp.setToDefault();
		fontSizeBiasProp.setToDefault();
		
		// os font
		useOSFontProp.setToDefault();
		fontNameProp.setToDefault();
		secondaryFontNameProp.setToDefault();
		fontAntiAliasExProp.setToDefault();
		fontDoubleProp.setToDefault();
		fontResIndexProp.setToDefault();
		fontAutoSizingProp.setToDefault();
		fontSizeAdjProp.setToDefault();
		fontGapProp.setToDefault();
		fontAlignBaselineProp.setToDefault();
		fontDetailListProp.setToDefault();
		
		// overhang size
		heightAdjustCharsProp.setToDefault();
		
		// others
		shadowLengthProp.setToDefault();

		// require game restart
		forceUnicodeProp.setToDefault();

		// Reloads every field from the properties, including the derived fontSizeBiasVal and
		// shadowAdjustVal. This also discards unsaved field edits to settings that were not reset.
		setValues();

		// 作成した設定ファイルの情報保存
		config.save();
	}

	/*
	 * バージョン変更時の設定値変換
	 */
	private static void convertVersion(Configuration cfg) {
		String loadedConfigVersionStr = cfg.getLoadedConfigVersion();
		// A file with no stored version counts as version 0, so it receives every migration below.
		// A non-numeric version makes parseInt throw, and both callers catch that.
		int loadedConfigVersion = (loadedConfigVersionStr == null) ? 0 : Integer.parseInt(loadedConfigVersionStr);

		// 設定ファイルのバージョンが古い、またはバージョンが付いていない場合
		if (loadedConfigVersion < 2) {

			// Remaps the old resolution index: 0 becomes 1, and any index n of 1 or more becomes n
			// + 2, so an old 1 turns into 3. Negative values pass through unchanged.
			if (fontResIndex == 0) {
				fontResIndex = 1;
			} else if (fontResIndex >= 1) {
				fontResIndex += 2;
			}
			// Doubles the old adjustment value; for example, 2 becomes 4.
			fontSizeAdjustment *= 2;

			// fontAntiAlias split hack
			if (cfg.hasKey("settings", "fontAntiAlias")) {
				// The false default only matters for a missing key, which hasKey has just ruled
				// out. The stored boolean maps to 1 or 0 in fontAntiAliasEx.
				Property fontAntiAliasProp = cfg.get("settings", "fontAntiAlias", false);
				fontAntiAliasEx = fontAntiAliasProp.getBoolean() ? 1 : 0;

				// 一時カテゴリに移してからカテゴリごと削除する
				cfg.moveProperty("settings", "fontAntiAlias", "work");
				// Removing the whole work category also removes anything else already stored under
				// that name.
				cfg.removeCategory(cfg.getCategory("work"));
			}
		}
		// Also true for version 0 and 1 files, so an unversioned file gets both migrations in
		// order.
		if (loadedConfigVersion < 3) {
			// 既存設定に未設定のクラス名を追加
			normalPrecisionClasses = ModLib.mergeStringArrays(normalPrecisionClasses, normalPrecisionClassesProp.getDefaults());
			// Combines the file's list with the property's defaults through
			// ModLib.mergeStringArrays. The result lives only in the field until saveConfig stores
			// it.
			unaffectedClasses = ModLib.mergeStringArrays(unaffectedClasses, unaffectedClassesProp.getDefaults());
		}
		// 不要になった項目の削除
		removeKey(cfg, "settings", "smallFontOnly");
		removeKey(cfg, "settings", "fontScaleLimit");
		removeKey(cfg, "settings", "overlayScreenOnly");
	}

	/**
	 * Deletes one key by moving it into the work category and dropping that category, the same
	 * steps as the fontAntiAlias migration. A missing key is skipped, so these removals run on
	 * every load without effect once the keys are gone.
	 */
	private static void removeKey(Configuration cfg, String category, String key) {
		if (cfg.hasKey(category, key)) {
			cfg.moveProperty(category, key, "work");
			cfg.removeCategory(cfg.getCategory("work"));
		}
	}

}
