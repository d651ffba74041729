package bre.ufex.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

/**
 * Text field that draws a placeholder label while its text is empty.
 */
public class GuiTextFieldWithLabel extends GuiTextField {

  private String fieldLabel;
  /**
   * Kept here because the label is drawn with this renderer after the parent has drawn.
   */
  private FontRenderer fontRenderer;

  /**
   * constructor with a label displayed if the field is empty
   * 
   * @param parGuiComponentId
   *            Field ID
   * @param parFontRenderer
   *            Minecraft standard font instance.
   * @param parXpos
   * @param parYpos
   * @param parWidth
   * @param parHeight
   * @param parLabel
   *            String to display in the field if it is empty.
   */
  public GuiTextFieldWithLabel(int parGuiComponentId, FontRenderer parFontRenderer, int parXpos, int parYpos, int parWidth, int parHeight, String parLabel) {
    super(parGuiComponentId, parFontRenderer, parXpos, parYpos, parWidth, parHeight);
    this.fontRenderer = parFontRenderer;
    this.fieldLabel = parLabel;
  }

  /**
   * Calls parent's drawTextBox method, and displays label if necessary.
   */
  @Override
  public void func_146194_f() {
    // The parent draws first so the label is painted on top of the box.
    super.func_146194_f();
    // 入力フィールド内に文字が全くない場合に表示するラベル
    if (this.func_146179_b().isEmpty()) {// 入力フィールド内に文字が全くない場合
    		// When func_146181_i() is true, the label sits 4 to the right and is centered by
    		// (field_146219_i - 8) / 2, e.g. 20 gives 6.
    		this.fontRenderer.func_175063_a(this.fieldLabel, (this.func_146181_i() ? this.field_146209_f + 4 : this.field_146209_f), (this.func_146181_i() ? this.field_146210_g + (this.field_146219_i - 8) / 2 : this.field_146210_g), 0x707070);
    }
  }
}
