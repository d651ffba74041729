/*
 * Static helpers for checking the development environment, testing strings and floats, and merging
 * arrays, plus a per-instance stopwatch in which startCount must run before endCountMs.
 */
package bre.ufex.util;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;

import net.minecraft.launchwrapper.Launch;

public class ModLib {

	long startTime;



	/**
	 * Only a non-null location ending in ".jar" gives false; a null or directory path counts as
	 * development.
	 */
	public static boolean checkDevEnvCore(File location) {
		if (location != null) {
			String modLoc = location.toString(); // getName()に変えると名前のみになる
			System.out.println("CorePlugin.location = " + modLoc);
			if (modLoc.endsWith(".jar")) {
				// jarファイルから読み込まれている場合は開発環境ではない
				return false;
			}
		} else {
			System.out.println("CorePlugin.location is null.");
		}

		return true;
	}

	@SuppressWarnings("unchecked")
	public static boolean checkDevEnv() {
		// deobfuscatedEnvironmentの値で判断する
		return (Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment");
	}



	/**
	 * 引数の文字列が半角英数記号のみか否かを調べる
	 * @param value 調べる文字列
	 * @return 半角英数記号のみなら true (valueがnullや空文字列の場合も true を返します)
	 */
	public static boolean isHalfWidthAlphanumeric(String value) {
		if (value == null || value.length() == 0) {
			return true;
		}

		int len = value.length();
		// getBytes uses the default charset, so the result is true only when every char encodes to
		// one byte: under UTF-8, "ab" gives 2 bytes and true, while an accented letter adds bytes
		// and gives false.
		byte[] bytes = value.getBytes();
	    if (len != bytes.length) {
	    	return false;
	    }

		return true;
	}



	public void startCount() {
		startTime = System.nanoTime();
	}

	public double endCountMs() {
		// 1 nano = 0.001 μ = 0.000001 m
		return (System.nanoTime() - startTime) / 1e6f;
	}



	public static float roundIf(float origVal, float tolerance) {

		float newVal = Math.round(origVal);

		// With tolerance 0.05, 2.98 snaps to 3.0, while 2.9 is returned unchanged.
		if (Math.abs(newVal - origVal) < tolerance) {
			return newVal;
		} else {
			return origVal;
		}
	}



	public static String[] mergeStringArrays(String[] strArray1, String[] strArray2) {

		// ２つの文字列配列を比較的簡単にまとめたい（高速性は求めない）
		// ただし、まとめたとき同じ値の要素は１つだけ

		// 集約用ハッシュセットを定義（同値項目を含まない）
		LinkedHashSet<String> hashset = new LinkedHashSet<String>();

		// The LinkedHashSet keeps first-seen order and drops repeats, so {a,b} and {b,c} give
		// {a,b,c}.
		for (String str : strArray1) {
			hashset.add(str);
		}

		for (String str : strArray2) {
			hashset.add(str);
		}

		// Stringの配列へ変換してreturn
		Object[] objArray = hashset.toArray();
		String[] newStrArray = Arrays.asList(objArray).toArray(new String[objArray.length]);

		return newStrArray;
	}
}
