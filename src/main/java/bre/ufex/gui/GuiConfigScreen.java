/*
 * Client-side settings screen that places one control per GuiPart and gives each control an id
 * equal to its enum ordinal, so the click handler finds a control's part by indexing
 * GuiPart.values(). Every setting control writes straight into a static ModConfig field and saves
 * at once. Some controls also refresh font textures, the font cache or the screen layout. Sliders
 * report through the same handler on each drag update. Reset to defaults goes through a yes/no
 * prompt whose answer returns through the callback with id 0, and this screen is then shown again.
 * Each frame draws the title, the size samples and an optional warning strip, then the controls,
 * then the tooltip for any control the mouse has held still over.
 */
package bre.ufex.gui;

import bre.ufex.FontRasterizer;
import bre.ufex.FontRendererHook;
import bre.ufex.FontTextureManager;
import bre.ufex.FontUtils;
import bre.ufex.ModConfig;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiSlider;
import net.minecraftforge.fml.client.config.HoverChecker;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiConfigScreen extends GuiScreen implements GuiYesNoCallback
{
	/**
	 * Offset of the left column from the screen centre; controls span from centre-160 to
	 * centre+160, a 320-pixel width.
	 */
	private static final int dx = -160;
	/**
	 * Horizontal gap between the three buttons of a third-width row.
	 */
	private static final int btnGap = 4;
	/**
	 * Width of a half-width control: the left column ends at centre-2 and the right column starts
	 * at centre+2, which leaves a 4-pixel gap.
	 */
	private static final int bx = 158;
	private static final int by = 20;

	/**
	 * Grid row where the size samples start, just below the last button row, which is row 7.
	 */
	private static final int rowOfParts = 8;
	/**
	 * Vertical pitch of one grid row; row r sits at baseY + 24*r.
	 */
	private static final int gridHeight = 24;
	private static final int sampleHeight = 50;
	/**
	 * Top of the layout, recomputed on each setup as height/2 - 121; for example, a height of 480
	 * gives 119.
	 */
	private int baseY;

	/**
	 * Last mouse position seen over a hovered control; it is static, so every instance of this
	 * screen shares it.
	 */
	private static int prevX, prevY;
	/**
	 * Screen shown again on exit; it may be null.
	 */
	private GuiScreen parentScreen;

	/**
	 * Ordinals double as button ids and as indexes into buttonHover, so reordering the constants
	 * moves controls on the grid and changes which handler case a button reaches.
	 */
	private enum GuiPart
	{
		/* 01 */ BTN_ENABLE_INTERPOLATION,
		/* 02 */ BTN_ENABLE_ALPHABLEND,
		/* 03 */ SLD_BRIGHTNESS,
		/* 04 */ SLD_OPACITY,
		/* 05 */ BTN_FONT_SIZE_BIAS,
		/* 06 */ BTN_ENABLE_MIPMAP,
		/* 07 */ SLD_MIPMAP_LOD_BIAS,
		/* 08 */ SLD_OVERLAY_LOD_BIAS,
		/* 09 */ BTN_EXCLUDE_CONDITION,
		/* 10 */ SLD_SHADOW_LENGTH,
		/* 11 */ BTN_FORCE_UNICODE,
		/* 12 */ BTN_ALTERNATIVE_INTERPOLATION,
		/* 13 */ BTN_REMOVE_SCALE_RESTRICTION,
		/* 14 */ BTN_FONT,
		/* 15 */ BTN_DEFAULT,
		/* 16 */ BTN_EXIT
	}

	/**
	 * One HoverChecker per part, indexed by ordinal and filled during setup.
	 */
	private HoverChecker[] buttonHover = new HoverChecker[GuiPart.values().length];
	/**
	 * Hover delay passed to every HoverChecker.
	 */
	private static final int tooltipTimer = 500;

	/**
	 * Two-bit encoding of the exclusion flags: bit 1 is excludeIntMultiple and bit 2 is
	 * excludeHighMag, giving 0 to 3. The same number also selects the label key.
	 */
	private int excludeCondition;

	public GuiConfigScreen(GuiScreen parent)
	{
		this.parentScreen = parent;
	}

	/**
	 * Rebuilds all controls from the current ModConfig values. The list is cleared first, so a
	 * second call, as the reset callback makes, replaces the controls instead of duplicating them.
	 */
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		this.excludeCondition = (ModConfig.excludeHighMag ? 2 : 0) + (ModConfig.excludeIntMultiple ? 1 : 0);

		this.baseY = this.field_146295_m / 2 - 117 - 4;
		int id;

		this.field_146292_n.add(this.arrangeHalfButton(GuiPart.BTN_ENABLE_INTERPOLATION, I18n.func_135052_a("ufex.config.menu.enableInterpolation") + ": " + GuiCommon.getStringOnOff(ModConfig.enableInterpolation)));

		this.field_146292_n.add(this.arrangeHalfButton(GuiPart.BTN_ENABLE_ALPHABLEND, I18n.func_135052_a("ufex.config.menu.enableAlphaBlend") + ": " + GuiCommon.getStringOnOff(ModConfig.enableAlphaBlend)));

		this.field_146292_n.add(this.arrangeHalfSlider(GuiPart.SLD_BRIGHTNESS, I18n.func_135052_a("ufex.config.menu.brightness") + ": ", -10, 20, ModConfig.brightness, null, 0));

		this.field_146292_n.add(this.arrangeHalfSlider(GuiPart.SLD_OPACITY, I18n.func_135052_a("ufex.config.menu.opacityLevel") + ": ", -10, 20, ModConfig.opacityLevel, null, 0));

		this.field_146292_n.add(this.arrangeHalfButton(GuiPart.BTN_FONT_SIZE_BIAS, I18n.func_135052_a("ufex.config.menu.fontSizeBias") + ": " + I18n.func_135052_a("ufex.config.fontSizeBiasValue" + ModConfig.fontSizeBias)));

		this.field_146292_n.add(this.arrangeHalfButton(GuiPart.BTN_ENABLE_MIPMAP, I18n.func_135052_a("ufex.config.menu.enableMipmap") + ": " + GuiCommon.getStringOnOff(ModConfig.enableMipmap)));

		this.field_146292_n.add(this.arrangeHalfSlider(GuiPart.SLD_MIPMAP_LOD_BIAS, I18n.func_135052_a("ufex.config.menu.mipmapLodBias") + ": ", -10, 10, ModConfig.mipmapLodBias, null, 0));

		this.field_146292_n.add(this.arrangeHalfSlider(GuiPart.SLD_OVERLAY_LOD_BIAS, I18n.func_135052_a("ufex.config.menu.overlayLodBias") + ": ", -10, 10, ModConfig.overlayLodBias, null, 0));

		this.field_146292_n.add(this.arrangeHalfButton(GuiPart.BTN_EXCLUDE_CONDITION, I18n.func_135052_a("ufex.config.menu.excludeCondition." + this.excludeCondition)));

		this.field_146292_n.add(this.arrangeHalfSlider(GuiPart.SLD_SHADOW_LENGTH, I18n.func_135052_a("ufex.config.menu.shadowLength") + ": ", 0, 20, ModConfig.shadowLength, I18n.func_135052_a("ufex.config.menu.shadowLengthNormal"), 5));

		// Third-width button: (320 - 2*4) / 3 = 104, so three buttons and two gaps fill the
		// 320-pixel span exactly.
		int width = (Math.abs(dx) * 2 - btnGap * 2) / 3;
		GuiButton button;

		// Ordinals 10, 11 and 12 share row 6: 10>>>1, (11-1)>>>1 and (12-2)>>>1 are all 5.
		// Subtraction binds tighter than the shift, so the column index is removed before halving.
		id = GuiPart.BTN_FORCE_UNICODE.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx, this.baseY + gridHeight * ((id >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.forceUnicode") + ": " + GuiCommon.getStringOnOff(ModConfig.forceUnicode));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);

		id = GuiPart.BTN_ALTERNATIVE_INTERPOLATION.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx + width + btnGap, this.baseY + gridHeight * ((id - 1 >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.alternativeInterpolation") + ": " + GuiCommon.getStringOnOff(ModConfig.alternativeInterpolation));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);

		id = GuiPart.BTN_REMOVE_SCALE_RESTRICTION.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx + (width + btnGap) * 2, this.baseY + gridHeight * ((id - 2 >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.removeScaleRestriction") + ": " + GuiCommon.getStringOnOff(ModConfig.removeScaleRestriction));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);

		// Ordinals 13, 14 and 15 form row 7 the same way: 13>>>1, (14-1)>>>1 and (15-2)>>>1 are
		// all 6.
		id = GuiPart.BTN_FONT.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx, this.baseY + gridHeight * ((id >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.font"));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);

		id = GuiPart.BTN_DEFAULT.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx + width + btnGap, this.baseY + gridHeight * ((id - 1 >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.default"));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);

		id = GuiPart.BTN_EXIT.ordinal();
		button = new GuiButton(id, this.field_146294_l / 2 + dx + (width + btnGap) * 2, this.baseY + gridHeight * ((id - 2 >>> 1) + 1), width, by, I18n.func_135052_a("ufex.config.menu.exit"));
		this.field_146292_n.add(button);
		this.buttonHover[id] = new HoverChecker(button, tooltipTimer);
	}

	/**
	 * Places a control in the two-column grid by ordinal and registers its HoverChecker. Even
	 * ordinals go to the left column and odd ones to the right, and each pair shares row
	 * (id>>>1)+1; ordinal 5, for example, lands on the right in row 3.
	 */
	private GuiButton arrangeHalfButton(GuiPart guiPart, String buttonLabel)
	{
		int id = guiPart.ordinal();
		GuiButton button = new GuiButton(id, this.field_146294_l / 2 + ((id & 1) == 0 ? dx : 2), this.baseY + gridHeight * ((id >>> 1) + 1), bx, by, buttonLabel);
		buttonHover[id] = new HoverChecker(button, tooltipTimer);
		return button;
	}

	/**
	 * Same placement as arrangeHalfButton, but for a GuiSliderEx. The anonymous subclass passes
	 * itself to the click handler on each update while dragging is set, so the config value is
	 * written and saved as the knob moves.
	 */
	private GuiSliderEx arrangeHalfSlider(GuiPart guiPart, String sliderLabel, int minVal, int maxVal, int curVal, String normalStr, int normalVal)
	{
		int id = guiPart.ordinal();
		GuiSliderEx slider = new GuiSliderEx(id, this.field_146294_l / 2 + ((id & 1) == 0 ? dx : 2), this.baseY + gridHeight * ((id >>> 1) + 1), bx, by, sliderLabel, "", minVal, maxVal, curVal, false, true, normalStr, normalVal)
		{
			@Override
			protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
			{
				super.func_146119_b(mc, mouseX, mouseY);

				if (this.dragging)
				{
					GuiConfigScreen.this.func_146284_a(this);
				}
			}
		};
		buttonHover[id] = new HoverChecker(slider, tooltipTimer);
		return slider;
	}

	/**
	 * Handles button clicks and slider drags. Each setting case updates its ModConfig field,
	 * rewrites the label for toggles, and saves immediately.
	 */
	@SuppressWarnings("deprecation")
	public void func_146284_a(GuiButton button)
	{
		GuiPart[] guiPartArray = GuiPart.values();
		GuiPart guiPart = guiPartArray[button.field_146127_k];

		switch (guiPart)
		{
			case BTN_ENABLE_INTERPOLATION:
				ModConfig.enableInterpolation = !ModConfig.enableInterpolation;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.enableInterpolation") + ": " + GuiCommon.getStringOnOff(ModConfig.enableInterpolation);
				ModConfig.saveConfig();
				break;

			case BTN_ENABLE_ALPHABLEND:
				ModConfig.enableAlphaBlend = !ModConfig.enableAlphaBlend;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.enableAlphaBlend") + ": " + GuiCommon.getStringOnOff(ModConfig.enableAlphaBlend);
				ModConfig.saveConfig();
				break;

			case SLD_BRIGHTNESS:
				ModConfig.brightness = ((GuiSlider) button).getValueInt();
				ModConfig.saveConfig();
				break;

			case SLD_OPACITY:
				ModConfig.opacityLevel = ((GuiSlider) button).getValueInt();
				ModConfig.saveConfig();
				break;

			case BTN_FONT_SIZE_BIAS:
				// Cycles through 0, 1, 2, 3 and wraps to 0. The derived fontSizeBiasVal is
				// refreshed in the same step so it stays matched to the index.
				ModConfig.fontSizeBias++;
				if (ModConfig.fontSizeBias >= 4) ModConfig.fontSizeBias = 0;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.fontSizeBias") + ": " + I18n.func_135052_a("ufex.config.fontSizeBiasValue" + ModConfig.fontSizeBias);
				ModConfig.fontSizeBiasVal = FontUtils.getFontSizeBiasValue(ModConfig.fontSizeBias);
				ModConfig.saveConfig();
				break;

			case BTN_ENABLE_MIPMAP:
				ModConfig.enableMipmap = !ModConfig.enableMipmap;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.enableMipmap") + ": " + GuiCommon.getStringOnOff(ModConfig.enableMipmap);
				ModConfig.saveConfig();
				break;

			case SLD_MIPMAP_LOD_BIAS:
				ModConfig.mipmapLodBias = ((GuiSlider) button).getValueInt();
				ModConfig.saveConfig();
				break;

			case SLD_OVERLAY_LOD_BIAS:
				ModConfig.overlayLodBias = ((GuiSlider) button).getValueInt();
				ModConfig.saveConfig();
				break;

			case BTN_EXCLUDE_CONDITION:
				// Cycles the two-bit value through 0 to 3 and splits it back into the two flags: 3
				// sets both, and 2 sets only excludeHighMag.
				this.excludeCondition++;
				if (this.excludeCondition >= 4) this.excludeCondition = 0;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.excludeCondition." + this.excludeCondition);
				ModConfig.excludeIntMultiple = ((this.excludeCondition & 1) == 1);
				ModConfig.excludeHighMag = ((this.excludeCondition & 2) == 2);
				ModConfig.saveConfig();
				break;

			case SLD_SHADOW_LENGTH:
				ModConfig.shadowLength = ((GuiSlider) button).getValueInt();
				// Maps the 0..20 slider to an offset around the normal value 5: 5 gives 0.0, 0
				// gives -0.5 and 20 gives 1.5.
				ModConfig.shadowAdjustVal = (ModConfig.shadowLength - 5) / 10.0F;
				ModConfig.saveConfig();
				break;

			case BTN_FORCE_UNICODE:
				ModConfig.forceUnicode = !ModConfig.forceUnicode;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.forceUnicode") + ": " + GuiCommon.getStringOnOff(ModConfig.forceUnicode);
				ModConfig.saveConfig();
				// Texture flags are pushed only when the option turns on; turning it off only
				// changes the config.
				if (ModConfig.forceUnicode)
				{
					FontTextureManager.getInstance().setUnicodeFlagAll();
				}
				break;

			case BTN_ALTERNATIVE_INTERPOLATION:
				ModConfig.alternativeInterpolation = !ModConfig.alternativeInterpolation;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.alternativeInterpolation") + ": " + GuiCommon.getStringOnOff(ModConfig.alternativeInterpolation);
				ModConfig.saveConfig();
				// After saving, calls func_110436_a on the client; the reset path makes the same
				// call when this option changes.
				this.field_146297_k.func_110436_a();
				break;

			case BTN_REMOVE_SCALE_RESTRICTION:
				ModConfig.removeScaleRestriction = !ModConfig.removeScaleRestriction;
				button.field_146126_j = I18n.func_135052_a("ufex.config.menu.removeScaleRestriction") + ": " + GuiCommon.getStringOnOff(ModConfig.removeScaleRestriction);
				ModConfig.saveConfig();
				// Re-runs setup at the current scaled size so the layout is recomputed after the
				// toggle.
				ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k);
				int x = scaledresolution.func_78326_a();
				int y = scaledresolution.func_78328_b();
				this.func_146280_a(this.field_146297_k, x, y);
				break;

			case BTN_FONT:
				GuiFontSelection guiFontSelection = new GuiFontSelection(this);
				this.field_146297_k.func_147108_a(guiFontSelection);
				break;

			case BTN_DEFAULT:
				// Prompt id 0 routes the answer to case 0 of the yes/no callback.
				GuiYesNo guiYesNo = new GuiYesNo(this, I18n.func_135052_a("ufex.key.categories.UnicodeFontExtension"), I18n.func_135052_a("ufex.config.menu.default.yesno"), 0);
				this.field_146297_k.func_147108_a(guiYesNo);
				break;

			case BTN_EXIT:
				this.field_146297_k.func_147108_a(parentScreen);
				// When there is no parent, func_71381_h is also called on the client after null is
				// shown.
				if (parentScreen == null) this.field_146297_k.func_71381_h();
				break;
		}
	}

	/**
	 * Receives the answer from the defaults prompt. On yes, the two options whose change needs
	 * extra work are captured before the reset so they can be compared afterwards. This screen is
	 * shown again at the end, whatever the answer.
	 */
	public void func_73878_a(boolean result, int id)
	{
		switch (id)
		{
			case 0:
				if (result)
				{
					boolean curAltInterpolation = ModConfig.alternativeInterpolation;
					boolean curUseOSFont = ModConfig.useOSFont;
					ModConfig.resetConfig();
					ModConfig.fontSizeBiasVal = FontUtils.getFontSizeBiasValue(ModConfig.fontSizeBias);
					// Rebuilds the controls so every label and slider shows the default values.
					this.func_73866_w_();

					// An OS-font change clears the texture objects and the font cache before
					// func_110436_a is called. Otherwise only an interpolation change triggers
					// that call, and when neither option changed nothing is reloaded.
					if (curUseOSFont != ModConfig.useOSFont)
					{
						FontTextureManager.getInstance().clearMapTextureObjects();
						FontRasterizer.getInstance().clearFontCache();
						this.field_146297_k.func_110436_a();
					}
					else if (curAltInterpolation != ModConfig.alternativeInterpolation)
					{
						this.field_146297_k.func_110436_a();
					}

					// Re-initialises at the current scaled size after the reset, as the
					// scale-restriction toggle does.
					ScaledResolution scaledresolution = new ScaledResolution(this.field_146297_k);
					int x = scaledresolution.func_78326_a();
					int y = scaledresolution.func_78328_b();
					this.func_146280_a(this.field_146297_k, x, y);
				}
				break;
		}

		this.field_146297_k.func_147108_a(this);
	}

	public void func_146286_b(int mouseX, int mouseY, int which)
	{
		super.func_146286_b(mouseX, mouseY, which);
	}

	public void func_73876_c()
	{
		super.func_73876_c();
	}

	/**
	 * Draws back to front: background, title, samples and warning strip first, then the controls
	 * through super, and tooltips last so they sit on top.
	 */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();

		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("ufex.key.categories.UnicodeFontExtension"), this.field_146294_l / 2, this.baseY + 8, 0xFFFFFF);
		this.drawSamples(this.field_146294_l / 2, this.baseY + rowOfParts * gridHeight);
		this.drawWarningMessage(0, 0);

		super.func_73863_a(mouseX, mouseY, partialTicks);

		this.drawTooltip(mouseX, mouseY);
	}

	private void drawWarningMessage(int posX, int posY)
	{
		if (!FontRendererHook.isConstructorHookWorked || (!FontRendererHook.isRenderCharHookWorked && this.field_146297_k.func_152349_b()))
		{
			func_73734_a(posX, posY, posX + this.field_146294_l, posY + 18, 0xE0000000);

			this.func_73731_b(this.field_146289_q, I18n.func_135052_a("ufex.msg.notWorking"), posX, posY, 0xFF0000);
			if (Loader.isModLoaded("FastCraft"))
			{
				this.func_73731_b(this.field_146289_q, I18n.func_135052_a("ufex.msg.detectFastCraft"), posX, posY + 9, 0xFF0000);
			}
		}
	}

	/**
	 * Draws the sample at 'scale' times normal size and divides the coordinates by the scale so
	 * posX,posY stay the on-screen anchor. The suffix shows scaleFactor*8/fontRes*scale; for
	 * example, a factor of 2, fontRes 16 and scale 1.5 show x1.50.
	 */
	private void drawSampleStringCentered(int posX, int posY, float scale)
	{
		ScaledResolution scaledRes = new ScaledResolution(field_146297_k);
		float fontRes = FontRasterizer.getInstance().getFontRes();
		GL11.glPushMatrix();
		GL11.glScalef(scale, scale, 0.0f);

		this.func_73732_a(this.field_146289_q, FontUtils.getCurrentLangStr() + String.format(" ABCabc123 (x%.2f)", scaledRes.func_78325_e() * 8 / fontRes * scale), (int) (posX / scale), (int) (posY / scale), 0xFFFFFF);

		GL11.glPopMatrix();
	}

	/**
	 * Stacks four samples at scales 0.5, 1, 1.5 and 2, each placed 10*scale below the previous
	 * one, at offsets 0, 5, 15 and 30.
	 */
	private void drawSamples(int posX, int posY)
	{
		int h = 10;
		int y = posY;

		this.drawSampleStringCentered(posX, y, 0.5f);
		y += h * 0.5f;
		this.drawSampleStringCentered(posX, y, 1.0f);
		y += h * 1.0f;
		this.drawSampleStringCentered(posX, y, 1.5f);
		y += h * 1.5f;
		this.drawSampleStringCentered(posX, y, 2.0f);
		y += h * 2.0f;
	}

	public boolean func_73868_f()
	{
		return true;
	}

	/**
	 * Shows a tooltip only while the mouse stays exactly still over a control. Any movement resets
	 * that control's hover timer, and the position is recorded for the next frame. The font,
	 * default and exit parts have no case, so they never show a tooltip.
	 */
	private void drawTooltip(int mouseX, int mouseY)
	{
		for (GuiPart gp : GuiPart.values())
		{
			if (this.buttonHover[gp.ordinal()] != null && this.buttonHover[gp.ordinal()].checkHover(mouseX, mouseY))
			{
				if (mouseX == prevX && mouseY == prevY)
				{
					switch (gp)
					{
						case BTN_ENABLE_INTERPOLATION:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.enableInterpolation")), mouseX, mouseY);
							break;

						case BTN_ENABLE_ALPHABLEND:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.enableAlphaBlend")), mouseX, mouseY);
							break;

						case SLD_BRIGHTNESS:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.brightness")), mouseX, mouseY);
							break;

						case SLD_OPACITY:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.opacityLevel")), mouseX, mouseY);
							break;

						case BTN_FONT_SIZE_BIAS:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.fontSizeBias")), mouseX, mouseY);
							break;

						case BTN_ENABLE_MIPMAP:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.enableMipmap")), mouseX, mouseY);
							break;

						case SLD_MIPMAP_LOD_BIAS:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.mipmapLodBias")), mouseX, mouseY);
							break;

						case SLD_OVERLAY_LOD_BIAS:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.overlayLodBias")), mouseX, mouseY);
							break;

						case BTN_EXCLUDE_CONDITION:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.excludeCondition")), mouseX, mouseY);
							break;

						case BTN_FORCE_UNICODE:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.forceUnicode")), mouseX, mouseY);
							break;

						case BTN_ALTERNATIVE_INTERPOLATION:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.alternativeInterpolation")), mouseX, mouseY);
							break;

						case BTN_REMOVE_SCALE_RESTRICTION:
							func_146283_a(strToList(I18n.func_135052_a("ufex.tooltip.removeScaleRestriction")), mouseX, mouseY);
							break;
					}
				}
				else
				{
					this.buttonHover[gp.ordinal()].resetHoverTimer();
				}

				prevX = mouseX;
				prevY = mouseY;
			}
		}
	}

	/**
	 * Splits a translated string on the literal characters backslash and n, which is what the
	 * regex matches. The first line is kept as it is and the rest get gray formatting; an empty
	 * string yields one empty line.
	 */
	private List strToList(String str)
	{
		List list = new ArrayList();
		String[] strs = str.split("\\\\n");

		list.add(strs[0]);
		for (int i = 1; i < strs.length; ++i)
		{
			list.add(ChatFormatting.GRAY + strs[i]);
		}

		return list;
	}
}
