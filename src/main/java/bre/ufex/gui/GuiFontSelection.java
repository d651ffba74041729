/*
 * Shows a font picker screen whose edits are staged in tmp fields copied from ModConfig and are
 * written back only by applyFontSetting. The inner FontList holds every name, with the built-in
 * entry first, plus a filtered copy. Each keystroke in the filter field rebuilds that copy with a
 * case-folded NFKC substring test. Buttons and sliders share one handler that maps a widget id
 * back to a GuiPart ordinal, and sliders call it continuously while dragged. Apply or Finish
 * writes changed values to ModConfig, reconfigures FontRasterizer and FontTextureManager, and
 * saves; Escape leaves without that step.
 */
package bre.ufex.gui;

import bre.ufex.FontRasterizer;
import bre.ufex.FontRendererHook;
import bre.ufex.FontTextureManager;
import bre.ufex.FontUtils;
import bre.ufex.ModConfig;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiSlider;
import net.minecraftforge.fml.client.config.HoverChecker;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * Every widget id is a GuiPart ordinal, so one switch in the button handler and one in drawTooltip
 * cover all controls.
 */
@SideOnly(Side.CLIENT)
public class GuiFontSelection extends GuiScreen {
	/**
	 * Screen returned to by both Finish and Escape.
	 */
	protected GuiScreen parentScreen;
	private FontList guiList;
	/**
	 * Row height of FontList; scroll offsets are computed as row index times this value, so row 3
	 * sits at offset 54.
	 */
	private final int SLOT_HEIGHT = 18;

	private GuiButton antiAliasBtn;
	private GuiButton doubleRenderBtn;
	private GuiButton detailListBtn;
	private GuiButton applyBtn;
	private GuiButton finishBtn;

	private GuiSliderFontRes fontResSld;
	private GuiButton autoSizingBtn;
	private GuiSliderFontSize fontSizeSld;
	private GuiSlider fontGapSld;
	private GuiButton alignBaselineBtn;

	private GuiTextField fontFilterField;
	private GuiTextField heightAdjustField;

	/**
	 * Half of the 320-pixel control block: three btnWidth3 columns plus two btnGap gaps give
	 * 104*3+4*2 = 320, placing columns at centre-160, centre-52 and centre+56.
	 */
	private static final int dx = 160;
	private static final int btnGap = 4;
	/**
	 * Two of these plus one gap also span 158*2+4 = 320.
	 */
	private static final int btnWidth2 = 158;
	private static final int btnWidth3 = 104;
	/**
	 * Two btnWidth6 buttons plus one gap fill exactly one btnWidth3 column: 50+4+50 = 104.
	 */
	private static final int btnWidth6 = 50;

	/**
	 * Last text of the filter field; FontList's constructor reapplies it, so a rebuilt list keeps
	 * the current filter.
	 */
	private String filterText = "";

	/**
	 * Staged copies of the ModConfig font settings; widgets change only these until
	 * applyFontSetting compares them and copies them back.
	 */
	private int tmpConfigAntiAlias;
	private int tmpConfigDoubleRendering;
	private int tmpConfigFontResIndex;
	private int tmpConfigFontGap;
	private int tmpConfigFontSizeIndex;
	private boolean tmpConfigFontAutoSizing;
	/**
	 * Holds MINECRAFT_FONT rather than a real name whenever the built-in font is chosen;
	 * applyFontSetting derives useOSFont from that.
	 */
	private String tmpConfigFontName;
	private String tmpConfigSecondaryFontName;
	private String tmpConfigHeightAdjustChars;

	/**
	 * Order matters: each ordinal is both a widget id and an index into hoverChecker, and the
	 * handler recovers the part with values()[id].
	 */
	private enum GuiPart {
		FIELD_FILTER,
		FIELD_HEIGHT_ADJUST,
		SLOT_FONT_LIST,
		SLD_FONT_SIZE,
		SLD_FONT_RES,
		BTN_AUTO_SIZING,
		SLD_FONT_GAP,
		BTN_DOUBLE_RENDERING,
		BTN_ANTI_ALIAS,
		BTN_ALIGN_BASELINE,
		BTN_DETAIL_LIST,
		BTN_APPLY,
		BTN_FINISH
	}

	/**
	 * One slot per GuiPart; parts never given a checker, such as Apply and Finish, stay null and
	 * drawTooltip skips them.
	 */
	private HoverChecker[] hoverChecker = new HoverChecker[GuiPart.values().length];
	/**
	 * Delay value passed to every HoverChecker.
	 */
	private static final int tooltipTimer = 500;
	/**
	 * Mouse position from the previous drawTooltip pass over a hovered part, used to tell whether
	 * the pointer has moved.
	 */
	private int prevX;
	private int prevY;

	/**
	 * Sentinel list entry for the built-in font; a double-click never makes it the secondary font.
	 */
	private final String MINECRAFT_FONT = "Minecraft font (default)";

	/**
	 * Copies the current ModConfig values into the staged fields so edits can be abandoned. When
	 * OS fonts are off, the primary name starts as MINECRAFT_FONT regardless of
	 * ModConfig.fontName.
	 */
	public GuiFontSelection(GuiScreen parent) {
		parentScreen = parent;
		tmpConfigAntiAlias = ModConfig.fontAntiAliasEx;
		tmpConfigDoubleRendering = ModConfig.fontDouble;
		tmpConfigFontResIndex = ModConfig.fontResIndex;
		tmpConfigFontGap = ModConfig.fontGap;
		tmpConfigFontSizeIndex = ModConfig.fontSizeAdjustment;
		tmpConfigFontAutoSizing = ModConfig.fontAutoSizing;
		if (ModConfig.useOSFont) {
			tmpConfigFontName = ModConfig.fontName;
		} else {
			tmpConfigFontName = MINECRAFT_FONT;
		}
		tmpConfigSecondaryFontName = ModConfig.secondaryFontName;
		tmpConfigHeightAdjustChars = ModConfig.heightAdjustChars;
	}

	/**
	 * Builds every widget and the FontList, registers hover areas, and scrolls the list to the
	 * staged font. The filter field starts at width-80 and is 70 wide, so it ends 10 pixels from
	 * the right edge; detailListBtn spans width-130 to width-90.
	 */
	@Override
	public void func_73866_w_() {
		fontFilterField = new GuiTextFieldWithLabel(GuiPart.FIELD_FILTER.ordinal(), field_146289_q, field_146294_l - 130 + 50, 5, 70, 20, I18n.func_135052_a("ufex.config.font.fontFilter")) {
			// A right-click inside the field clears the filter and restores the full list before
			// the normal click handling runs.
			@Override
			public boolean func_146192_a(int posX, int posY, int which) {
				// Bounds test: x runs from field_146209_f for field_146218_h pixels and y from
				// field_146210_g for field_146219_i pixels, with right and bottom edges excluded.
				boolean flag = (posX >= this.field_146209_f && posX < this.field_146209_f + this.field_146218_h && posY >= this.field_146210_g && posY < this.field_146210_g + this.field_146219_i);
				if (flag) {
					switch(which) {
					case 1: //Right click
						filterText = "";
						this.func_146180_a(filterText);
						guiList.filteredFontList.clear();
						guiList.filteredFontList.addAll(guiList.fontList);
						// The first call gets the negated func_148148_g value and the second the
						// staged font's index times SLOT_HEIGHT, e.g. index 5 gives 90; a name
						// absent from the list gives indexOf -1, hence -18.
						guiList.func_148145_f(-guiList.func_148148_g());
						guiList.func_148145_f(guiList.filteredFontList.indexOf(tmpConfigFontName) * SLOT_HEIGHT);
						break;
					default:
					}
				}
				return super.func_146192_a(posX, posY, which);
			}
		};
		fontFilterField.func_146195_b(true);
		hoverChecker[GuiPart.FIELD_FILTER.ordinal()] = new HoverChecker(fontFilterField.field_146210_g, fontFilterField.field_146210_g + fontFilterField.field_146219_i, fontFilterField.field_146209_f, fontFilterField.field_146209_f + fontFilterField.field_146218_h, tooltipTimer);

		heightAdjustField = new GuiTextFieldWithLabel(GuiPart.FIELD_HEIGHT_ADJUST.ordinal(), this.field_146289_q, field_146294_l / 2 - 160, this.field_146295_m - 38 + 10, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.heightAdjust")) {
			// A right-click clears the height-adjust characters both in the field and in the
			// staged value.
			@Override
			public boolean func_146192_a(int posX, int posY, int which) {
				boolean flag = (posX >= this.field_146209_f && posX < this.field_146209_f + this.field_146218_h && posY >= this.field_146210_g && posY < this.field_146210_g + this.field_146219_i);
				if (flag) {
					switch(which) {
					case 1: //Right click
						tmpConfigHeightAdjustChars = "";
						this.func_146180_a(tmpConfigHeightAdjustChars);
						break;
					default:
					}
				}
				return super.func_146192_a(posX, posY, which);
			}
		};
		heightAdjustField.func_146180_a(tmpConfigHeightAdjustChars);
		hoverChecker[GuiPart.FIELD_HEIGHT_ADJUST.ordinal()] = new HoverChecker(heightAdjustField.field_146210_g, heightAdjustField.field_146210_g + heightAdjustField.field_146219_i, heightAdjustField.field_146209_f, heightAdjustField.field_146209_f + heightAdjustField.field_146218_h, tooltipTimer);

		// The gap slider spans -5 to 0 in the third column; while dragged it feeds the shared
		// handler, so tmpConfigFontGap follows the knob.
		fontGapSld = this.func_189646_b(new GuiSliderZero(GuiPart.SLD_FONT_GAP.ordinal(), field_146294_l / 2 - dx + btnWidth3 * 2 + btnGap * 2, field_146295_m - 38 - 12 - 2, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.fontGap") + ": ", "", -5, 0, tmpConfigFontGap, false, true, I18n.func_135052_a("ufex.config.font.fontGap.normal")) {
			@Override
			protected void func_146119_b(Minecraft mc, int par1, int par2) {
				super.func_146119_b(mc, par1, par2);
				if (this.dragging) {
					try {
						GuiFontSelection.this.func_146284_a(this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		hoverChecker[GuiPart.SLD_FONT_GAP.ordinal()] = new HoverChecker(fontGapSld, tooltipTimer);
		// The size slider spans -4 to 4 in the middle column of the lower row.
		fontSizeSld = this.func_189646_b(new GuiSliderFontSize(GuiPart.SLD_FONT_SIZE.ordinal(), field_146294_l / 2 - dx + btnWidth3 + btnGap, field_146295_m - 38 - 12 - 2, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.fontSize") + ": ", "", -4, 4, tmpConfigFontSizeIndex, false, true) {
			@Override
			protected void func_146119_b(Minecraft mc, int par1, int par2) {
				super.func_146119_b(mc, par1, par2);
				if (this.dragging) {
					try {
						GuiFontSelection.this.func_146284_a(this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		hoverChecker[GuiPart.SLD_FONT_SIZE.ordinal()] = new HoverChecker(fontSizeSld, tooltipTimer);
		// Upper bound for the resolution slider; the chosen index later goes through
		// FontUtils.getFontRes in applyFontSetting.
		int maxFontSizeIndex = FontUtils.getMaxFontSizeIndex();
		fontResSld = this.func_189646_b(new GuiSliderFontRes(GuiPart.SLD_FONT_RES.ordinal(), field_146294_l / 2 - dx + btnWidth3 + btnGap, field_146295_m - 38 - 12 - 2 - 24, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.fontRes") + ": ", "", 0, maxFontSizeIndex, tmpConfigFontResIndex, false, true, null) {
			@Override
			protected void func_146119_b(Minecraft mc, int par1, int par2) {
				super.func_146119_b(mc, par1, par2);
				if (this.dragging) {
					try {
						GuiFontSelection.this.func_146284_a(this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		hoverChecker[GuiPart.SLD_FONT_RES.ordinal()] = new HoverChecker(fontResSld, tooltipTimer);
		autoSizingBtn = this.func_189646_b(new GuiButton(GuiPart.BTN_AUTO_SIZING.ordinal(), field_146294_l / 2 - dx + btnWidth3 * 2 + btnGap * 2, field_146295_m - 38 - 12 - 2 - 24, btnWidth3, 20, tmpConfigFontAutoSizing ? I18n.func_135052_a("ufex.config.font.autoSizing.auto") : I18n.func_135052_a("ufex.config.font.autoSizing.fixed")));
		hoverChecker[GuiPart.BTN_AUTO_SIZING.ordinal()] = new HoverChecker(autoSizingBtn, tooltipTimer);

		// The label key ends in the staged mode number, e.g. ufex.config.font.doubleRendering.2.
		doubleRenderBtn = this.func_189646_b(new GuiButton(GuiPart.BTN_DOUBLE_RENDERING.ordinal(), field_146294_l / 2 - dx, field_146295_m - 38 - 12 - 2, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.doubleRendering") + ": " + I18n.func_135052_a("ufex.config.font.doubleRendering." + tmpConfigDoubleRendering)));
		hoverChecker[GuiPart.BTN_DOUBLE_RENDERING.ordinal()] = new HoverChecker(doubleRenderBtn, tooltipTimer);
		antiAliasBtn = func_189646_b(new GuiButton(GuiPart.BTN_ANTI_ALIAS.ordinal(), field_146294_l / 2 - dx, field_146295_m - 38 - 12 - 2 - 24, btnWidth3, 20, I18n.func_135052_a("ufex.config.font.antiAlias") + ": " + I18n.func_135052_a("ufex.config.font.antiAlias." + tmpConfigAntiAlias)));
		hoverChecker[GuiPart.BTN_ANTI_ALIAS.ordinal()] = new HoverChecker(antiAliasBtn, tooltipTimer);
		// Reads, and on click writes, ModConfig.fontDetailList directly instead of a staged copy.
		detailListBtn = this.func_189646_b(new GuiButton(GuiPart.BTN_DETAIL_LIST.ordinal(), field_146294_l - 130, 5, 40, 20, I18n.func_135052_a("ufex.config.font.fontDetailList." + (ModConfig.fontDetailList ? "on" : "off"))));
		hoverChecker[GuiPart.BTN_DETAIL_LIST.ordinal()] = new HoverChecker(detailListBtn, tooltipTimer);

		// Also bound to ModConfig directly; its toggle saves at once, so Escape does not undo it.
		alignBaselineBtn = func_189646_b(new GuiButton(GuiPart.BTN_ALIGN_BASELINE.ordinal(), field_146294_l / 2 - dx + btnWidth3 + btnGap, field_146295_m - 38 + 10, btnWidth3, 20, ModConfig.fontAlignBaseline ? I18n.func_135052_a("ufex.config.font.alignBaseline.on") : I18n.func_135052_a("ufex.config.font.alignBaseline.off")));
		hoverChecker[GuiPart.BTN_ALIGN_BASELINE.ordinal()] = new HoverChecker(alignBaselineBtn, tooltipTimer);
		// Apply and Finish share the third column at btnWidth6 each and get no hover checker.
		applyBtn = func_189646_b(new GuiButton(GuiPart.BTN_APPLY.ordinal(), field_146294_l / 2 - dx + btnWidth3 * 2 + btnGap * 2, field_146295_m - 38 + 10, btnWidth6, 20, I18n.func_135052_a("ufex.config.font.apply")));
		finishBtn = func_189646_b(new GuiButton(GuiPart.BTN_FINISH.ordinal(), field_146294_l / 2 - dx + btnWidth3 * 2 + btnGap * 2 + btnWidth6 + btnGap, field_146295_m - 38 + 10, btnWidth6, 20, I18n.func_135052_a("ufex.config.font.finish")));
		// FontList takes its size from this screen's field_146294_l and field_146295_m.
		guiList = new FontList(this.field_146297_k);
		// Register the list's scroll button ids
		guiList.func_148134_d(7, 8);
		// The list hover area covers the list vertically and a 150-pixel band centred
		// horizontally.
		hoverChecker[GuiPart.SLOT_FONT_LIST.ordinal()] = new HoverChecker(guiList.field_148153_b, guiList.field_148154_c, guiList.field_148155_a / 2 - 75, guiList.field_148155_a / 2 + 75, tooltipTimer);
		// Starts the list scrolled by the staged font's row offset, e.g. row 12 gives 216.
		guiList.func_148145_f(guiList.filteredFontList.indexOf(tmpConfigFontName) * SLOT_HEIGHT);
	}

	@Override
	public void func_146274_d() throws IOException {
		super.func_146274_d();
		guiList.func_178039_p();
	}

	/**
	 * Shared handler for button clicks and for sliders while dragged; it acts only when
	 * field_146124_l is set, and it maps field_146127_k back to a GuiPart.
	 */
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		if(button.field_146124_l) {
			GuiPart[] guiPartArray = GuiPart.values();
			GuiPart guiPart = guiPartArray[button.field_146127_k];
			switch(guiPart) {
			case BTN_ANTI_ALIAS:
				// Cycles 0, 1, 2, 0; the label key uses the new number.
				tmpConfigAntiAlias++;
				if (tmpConfigAntiAlias > 2) {
					tmpConfigAntiAlias = 0;
				}
				antiAliasBtn.field_146126_j = I18n.func_135052_a("ufex.config.font.antiAlias") + ": " + I18n.func_135052_a("ufex.config.font.antiAlias." + tmpConfigAntiAlias);
				break;
			case BTN_DOUBLE_RENDERING:
				// Cycles through four modes, so 3 wraps to 0.
				tmpConfigDoubleRendering++;
				if (tmpConfigDoubleRendering > 3) {
					tmpConfigDoubleRendering = 0;
				}
				button.field_146126_j = I18n.func_135052_a("ufex.config.font.doubleRendering") + ": " + I18n.func_135052_a("ufex.config.font.doubleRendering." + tmpConfigDoubleRendering);
				break;
			case SLD_FONT_RES:
				// Sliders store rounded integer values; nothing takes effect until Apply or
				// Finish.
				tmpConfigFontResIndex = ((GuiSlider)button).getValueInt();
				break;
			case BTN_AUTO_SIZING:
				tmpConfigFontAutoSizing = !tmpConfigFontAutoSizing;
				button.field_146126_j = tmpConfigFontAutoSizing ? I18n.func_135052_a("ufex.config.font.autoSizing.auto") : I18n.func_135052_a("ufex.config.font.autoSizing.fixed");
				break;
			case SLD_FONT_SIZE:
				tmpConfigFontSizeIndex = ((GuiSlider)button).getValueInt();
				break;
			case SLD_FONT_GAP:
				tmpConfigFontGap = ((GuiSlider)button).getValueInt();
				break;
			case BTN_DETAIL_LIST:
				// Switching between single fonts and families rebuilds FontList from scratch. The
				// rebuild reapplies filterText, and the staged name restores the scroll row.
				ModConfig.fontDetailList = !ModConfig.fontDetailList;
				button.field_146126_j = I18n.func_135052_a("ufex.config.font.fontDetailList." + (ModConfig.fontDetailList ? "on" : "off"));
				guiList = new FontList(this.field_146297_k);
				guiList.func_148134_d(7, 8);
				guiList.func_148145_f(guiList.filteredFontList.indexOf(tmpConfigFontName) * SLOT_HEIGHT);
				break;
			case BTN_APPLY:
				applyFontSetting();
				break;
			case BTN_ALIGN_BASELINE:
				ModConfig.fontAlignBaseline = !ModConfig.fontAlignBaseline;
				button.field_146126_j = (ModConfig.fontAlignBaseline ? I18n.func_135052_a("ufex.config.font.alignBaseline.on") : I18n.func_135052_a("ufex.config.font.alignBaseline.off"));
				ModConfig.saveConfig();
				break;
			case BTN_FINISH:
				applyFontSetting();
				// Finish applies the settings first, then returns to the parent screen.
				field_146297_k.func_147108_a(parentScreen);
				break;
			default:
				// Any other id is handed to the list.
				guiList.func_148147_a(button);
			}
		}
	}

	/**
	 * Returns early when every staged value equals ModConfig and useOSFont already agrees with the
	 * choice: true for a real font, false for MINECRAFT_FONT. Otherwise it copies all staged
	 * values. The built-in path clears textures and the font cache and reloads the texture manager
	 * with null. The OS path configures FontRasterizer using the resolution from getFontRes, then
	 * clears textures and restores glyph widths. Both paths reset overhangs and save.
	 */
	private void applyFontSetting() {
		if (tmpConfigAntiAlias == ModConfig.fontAntiAliasEx && tmpConfigDoubleRendering == ModConfig.fontDouble && tmpConfigFontResIndex == ModConfig.fontResIndex &&
				tmpConfigFontSizeIndex == ModConfig.fontSizeAdjustment && tmpConfigFontAutoSizing == ModConfig.fontAutoSizing &&
				tmpConfigFontGap == ModConfig.fontGap && tmpConfigFontName.equals(ModConfig.fontName) && tmpConfigSecondaryFontName.equals(ModConfig.secondaryFontName) &&
				tmpConfigHeightAdjustChars.equals(ModConfig.heightAdjustChars) && ModConfig.useOSFont != tmpConfigFontName.equals(MINECRAFT_FONT)) {
			return;
		}
		ModConfig.fontAntiAliasEx = tmpConfigAntiAlias;
		ModConfig.fontDouble = tmpConfigDoubleRendering;
		ModConfig.fontResIndex = tmpConfigFontResIndex;
		ModConfig.fontSizeAdjustment = tmpConfigFontSizeIndex;
		ModConfig.fontAutoSizing = tmpConfigFontAutoSizing;
		ModConfig.fontGap = tmpConfigFontGap;
		ModConfig.fontName = tmpConfigFontName;
		ModConfig.secondaryFontName = tmpConfigSecondaryFontName;
		ModConfig.heightAdjustChars = tmpConfigHeightAdjustChars;
		// MINECRAFT_FONT is still copied into fontName above, so a later Apply with no changes
		// finds the names equal and returns early.
		if (tmpConfigFontName.equals(MINECRAFT_FONT)) {
			ModConfig.useOSFont = false;
			FontTextureManager.getInstance().clearMapTextureObjects();
			FontRasterizer.getInstance().clearFontCache();
			FontTextureManager.getInstance().func_110549_a(null);
		} else {
			ModConfig.useOSFont = true;
			int fontRes = FontUtils.getFontRes(ModConfig.fontResIndex);
			// Passes the ModConfig values just copied, so the rasterizer matches what is saved.
			FontRasterizer.getInstance().setFont(ModConfig.fontName, ModConfig.secondaryFontName, fontRes, ModConfig.fontGap, ModConfig.fontSizeAdjustment, ModConfig.fontAntiAliasEx, ModConfig.fontDouble);
			FontTextureManager.getInstance().clearMapTextureObjects();
			FontTextureManager.getInstance().restoreGlyphWidthAll();
		}
		FontRendererHook.setOverhangs();
		ModConfig.saveConfig();
	}

	@Override
	public void func_73876_c() {
		fontFilterField.func_146178_a();
		heightAdjustField.func_146178_a();
		super.func_73876_c();
	}

	/**
	 * Draw order puts the list first so fields, title and buttons paint over it, and drawTooltip
	 * runs last so the tooltip stays on top.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		guiList.func_148128_a(mouseX, mouseY, partialTicks);
		fontFilterField.func_146194_f();
		heightAdjustField.func_146194_f();
		this.func_73732_a(field_146289_q, I18n.func_135052_a("ufex.config.font.title"), field_146294_l / 2, 16, 0xFFFFFF);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		drawTooltip(mouseX, mouseY);
	}

	/**
	 * Keys reach each field that reports func_146206_l. After every key, including non-text keys,
	 * the filtered list is rebuilt from the full fontList, so shortening the filter restores
	 * entries.
	 */
	@Override
	public void func_73869_a(char ch, int code) {
		if (fontFilterField.func_146206_l()) {
			// Ctrl+H deletes one character before the cursor instead of being typed.
			if (func_146271_m() && code == Keyboard.KEY_H) {
				fontFilterField.func_146175_b(-1);
			} else {
				fontFilterField.func_146201_a(ch, code);
			}
			filterText = fontFilterField.func_146179_b();
			guiList.filteredFontList.clear();
			for (String fontName : guiList.fontList) {
				// The match is a substring test after NFKC normalisation and lower-casing, so a
				// full-width filter 'ｓｅｒｉｆ' matches 'Serif Bold'; an empty filter keeps every
				// name.
				if (Normalizer.normalize(fontName, Normalizer.Form.NFKC).toLowerCase().contains(Normalizer.normalize(filterText, Normalizer.Form.NFKC).toLowerCase())) {
					guiList.filteredFontList.add(fontName);
				}
			}
		}
		if (heightAdjustField.func_146206_l()) {
			if (func_146271_m() && code == Keyboard.KEY_H) {
				heightAdjustField.func_146175_b(-1);
			} else {
				heightAdjustField.func_146201_a(ch, code);
			}
			// Staged only; applyFontSetting copies it to ModConfig.heightAdjustChars.
			tmpConfigHeightAdjustChars = heightAdjustField.func_146179_b();
		}
		// Escape leaves without calling applyFontSetting, so pending tmp values are discarded.
		// Detail-list and baseline toggles were already written to ModConfig.
		if (code == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(parentScreen);
			return;
		}
		// Exceptions from the superclass key handling are printed and swallowed.
		try {
			super.func_73869_a(ch, code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offers each click to both text fields when func_146176_q is true, then to the superclass;
	 * the fields' own overrides handle right-click clearing.
	 */
	@Override
	public void func_73864_a(int posX, int posY, int which) {
		if (fontFilterField.func_146176_q()) {
			fontFilterField.func_146192_a(posX, posY, which);
		}
		if (heightAdjustField.func_146176_q()) {
			heightAdjustField.func_146192_a(posX, posY, which);
		}
		try {
			super.func_73864_a(posX, posY, which);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a part's tooltip only while the pointer holds still. A hovered part seen at a position
	 * different from prevX/prevY has its timer reset instead of drawing. prevX/prevY are updated
	 * only for hovered parts. FIELD_FILTER has a checker but no case, so it never shows text.
	 */
	private void drawTooltip(int mouseX, int mouseY) {
		for(GuiPart gp : GuiPart.values()) {
			if (hoverChecker[gp.ordinal()] != null) {
				if (hoverChecker[gp.ordinal()].checkHover(mouseX, mouseY)) {
					if (mouseX != prevX || mouseY != prevY) {
						hoverChecker[gp.ordinal()].resetHoverTimer();
					} else {
						switch(gp) {
						case BTN_ANTI_ALIAS:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.antiAlias")), mouseX, mouseY, this.field_146289_q);
							break;
						case BTN_DOUBLE_RENDERING:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.doubleRendering")), mouseX, mouseY, this.field_146289_q);
							break;
						case SLD_FONT_RES:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontRes")), mouseX, mouseY, this.field_146289_q);
							break;
						case BTN_AUTO_SIZING:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontAutoSizing")), mouseX, mouseY, this.field_146289_q);
							break;
						case SLD_FONT_SIZE:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontSize")), mouseX, mouseY, this.field_146289_q);
							break;
						case SLD_FONT_GAP:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontGap")), mouseX, mouseY, this.field_146289_q);
							break;
						case BTN_DETAIL_LIST:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontDetailList")), mouseX, mouseY, this.field_146289_q);
							break;
						case BTN_ALIGN_BASELINE:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontAlignBaseline")), mouseX, mouseY, this.field_146289_q);
							break;
						case FIELD_HEIGHT_ADJUST:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.heightAdjust")), mouseX, mouseY, this.field_146289_q);
							break;
						case SLOT_FONT_LIST:
							this.drawHoveringText(strToList(I18n.func_135052_a("ufex.tooltip.font.fontNameList")), mouseX, mouseY, this.field_146289_q);
							break;
							default:
						}
					}
					prevX = mouseX;
					prevY = mouseY;
				}
			}
		}
	}

	/**
	 * Splits on the two-character sequence backslash-n in the translated text, since the regex
	 * matches a literal backslash followed by n. The first line keeps the default colour and later
	 * lines get a gray prefix, e.g. 'Title\nA\nB' gives Title, gray A, gray B.
	 */
	private List strToList(String str) {
		List<String> list = new ArrayList<String>();
		String[] strs = str.split("\\\\n");
		list.add(strs[0]);
		for (int i = 1; i < strs.length; i++) {
			list.add(ChatFormatting.GRAY + strs[i]);
		}
		return list;
	}

	/**
	 * Scrollable list whose rows are the filtered names; selection state lives in the outer
	 * screen's staged font fields, not in the list.
	 */
	@SideOnly(Side.CLIENT)
	class FontList extends GuiSlot {

		/**
		 * Full name list: MINECRAFT_FONT at index 0, then either individual fonts or families
		 * depending on ModConfig.fontDetailList.
		 */
		private final List<String> fontList = new ArrayList<String>();

		/**
		 * Names actually shown, rebuilt by the filter; all row indexes the slot passes in refer to
		 * this list.
		 */
		private List<String> filteredFontList = new ArrayList<String>();

		public FontList(Minecraft mc) {
			// The list area runs from y=32 down to 85 pixels above the bottom (height-65-24+4),
			// leaving room for the control rows.
			super(mc, GuiFontSelection.this.field_146294_l, GuiFontSelection.this.field_146295_m, 32, GuiFontSelection.this.field_146295_m - 65 - 24 + 4, SLOT_HEIGHT);

			fontList.add(MINECRAFT_FONT);
			if (ModConfig.fontDetailList) {
				fontList.addAll(FontUtils.getFontList());
			} else {
				fontList.addAll(FontUtils.getFontFamilyList());
			}
			for (String fontName : fontList) {
				if (Normalizer.normalize(fontName, Normalizer.Form.NFKC).toLowerCase().contains(Normalizer.normalize(filterText, Normalizer.Form.NFKC).toLowerCase())) {
					filteredFontList.add(fontName);
				}
			}
			// An empty name falls back to ModConfig.fontName when OS fonts are on and the list
			// holds it, otherwise to the built-in entry.
			if (tmpConfigFontName.isEmpty()) {
				if (ModConfig.useOSFont) {
					if (fontList.indexOf(ModConfig.fontName) == -1) {
						tmpConfigFontName = MINECRAFT_FONT;
					} else {
						tmpConfigFontName = ModConfig.fontName;
					}
				} else {
					tmpConfigFontName = MINECRAFT_FONT;
				}
			}
		}

		/**
		 * The row count is the filtered size, so filtering also shortens the scroll range.
		 */
		@Override
		protected int func_148127_b() {
			return filteredFontList.size();
		}

		/**
		 * Any click makes the row the primary font; a double-click on a real font also makes it
		 * the secondary font.
		 */
		@Override
		protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
			if (isDoubleClick && !filteredFontList.get(slotIndex).equals(MINECRAFT_FONT)) {
				tmpConfigSecondaryFontName = filteredFontList.get(slotIndex);
			}
			tmpConfigFontName = filteredFontList.get(slotIndex);
		}

		/**
		 * A row is highlighted when it holds the staged primary name; when that name is filtered
		 * out, indexOf gives -1 and no row matches.
		 */
		@Override
		protected boolean func_148131_a(int slotIndex) {
			return slotIndex == filteredFontList.indexOf(tmpConfigFontName);
		}

		/**
		 * Content height is rows times SLOT_HEIGHT, e.g. 40 rows give 720.
		 */
		@Override
		protected int func_148138_e() {
			return this.func_148127_b() * SLOT_HEIGHT;
		}

		@Override
		protected void func_148123_a() {
			GuiFontSelection.this.func_146276_q_();
		}

		/**
		 * Names are centred in the list; the staged secondary font is drawn in yellow (0xFFFF00)
		 * and all others in white.
		 */
		@Override
		protected void func_192637_a(int entryID, int insideLeft, int yPos, int insideSlotHeight, int mouseXIn, int mouseYIn, float partialTicks) {
			if (filteredFontList.get(entryID).equals(tmpConfigSecondaryFontName)) {
				GuiFontSelection.this.func_73732_a(GuiFontSelection.this.field_146289_q, filteredFontList.get(entryID), field_148155_a / 2, (yPos + 1), 0xFFFF00);
			} else {
				GuiFontSelection.this.func_73732_a(GuiFontSelection.this.field_146289_q, filteredFontList.get(entryID), field_148155_a / 2, (yPos + 1), 0xFFFFFF);
			}
		}
	}

}
