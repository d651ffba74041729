/*
 * Tracks whether a renderer's own character drawing replaced the unicode path. The first eligible
 * call records a text width, and later calls report a replacement unless renderUnicodeCharWorked
 * has been set.
 */
package bre.ufex;

import net.minecraft.client.gui.FontRenderer;

public class RenderCharReplacedChecker {
	public boolean renderUnicodeCharWorked = false;
	private int prevTextLength = 0;

	public boolean isReplaced(FontRenderer renderer, String text) {
		if (prevTextLength > 0) {
			// MOD が独自に renderChar をオーバーライドしているが、 renderChar が参照されている前に
			// getStringWidth が呼ばれているので、既に prevTextLength がセットされている
			if (renderUnicodeCharWorked) {
				return false;
			} else {
				return true;
			}
		} else {
			// prevTextLength が取得されていないときは置換ではない
			String chars = text.replace("\u00a0", "").replace(" ", "");	// 空白を除いた文字のみ抽出
			int textLen = renderer.func_78256_a(chars);
			// Nothing is stored when the width is 0 or field_78293_l is false, so the next call
			// measures again.
			if (textLen > 0 && renderer.field_78293_l) {
				// unicode フラグが有効で幅が得られた場合のみ記録する
				prevTextLength = textLen;
			}
		}
		return false;
	}

	public boolean needToCheck() {
		return !renderUnicodeCharWorked;
	}
}
