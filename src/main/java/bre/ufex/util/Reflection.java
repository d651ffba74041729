package bre.ufex.util;

import java.lang.reflect.Field;

/**
 * リフレクションによるフィールド・メソッド操作
 */
public class Reflection {

	/**
	 * プライベートフィールドの値を取得
	 * @param fieldName 対象フィールド名
	 * @return 対象のフィールド値
	 * @throws Exception 例外
	 */
	public static Object getPrivateField(Object targetObj, String fieldName) throws Exception {
	    // 対象クラス内のフィールドを取得
		Class cls = targetObj.getClass();
	    // Finds only fields declared by the runtime class itself, not inherited ones; any other
	    // name throws NoSuchFieldException.
	    Field fld = cls.getDeclaredField(fieldName);
	    // アクセス可能にする
	    fld.setAccessible(true);
	    // 値を返却
	    return fld.get(targetObj);
	}

	/**
	 * フィールドの値を取得
	 * @param fieldName 対象フィールド名
	 * @return 対象のフィールド値
	 * @throws Exception 例外
	 */
	public static Object getField(Object targetObj, String fieldName) throws Exception {
	    // 対象クラス内のフィールドを取得
		Class cls = targetObj.getClass();
	    // Finds only public fields, but inherited ones are included.
	    Field fld = cls.getField(fieldName);
	    // アクセス可能にする
	    fld.setAccessible(true);
	    // 値を返却
	    return fld.get(targetObj);
	}

	/**
	 * プライベートフィールドに対して値を設定
	 * @param fieldName 対象フィールド名
	 * @param value 設定する値
	 * @throws Exception 例外
	 */
	public static void setPrivateField(Object targetObj, String fieldName, Object value) throws Exception {
	    // 対象クラス内のフィールドを取得
		Class cls = targetObj.getClass();
	    // Same lookup rule as getPrivateField: inherited fields are not found.
	    Field fld = cls.getDeclaredField(fieldName);
	    // アクセス可能にする
	    fld.setAccessible(true);
	    // 値を上書きする
	    fld.set(targetObj, value);
	}



	public static boolean hasClassMethod(String classPath, String methodName,Class<?> ... clazz) {
		Class cls;
		try {
			// Class.forName also initializes the class if it was not already initialized.
			cls = Class.forName(classPath);
		} catch(Exception e) {
			return false;
		}

		try {
			// The parameter types must match exactly, and inherited methods are not found, so both
			// cases return false.
			cls.getDeclaredMethod(methodName, clazz);
			return true;
		} catch(Exception e) {
			return false;
		}
	}
}
