/*
 * Orders backup-list entries, each a HashMap, by the value stored under key, largest first.
 * Entries whose value is missing or not Comparable sort after all the others and tie among
 * themselves.
 */
package com.garsatec.phonehome.setting;

import java.util.Comparator;
import java.util.HashMap;

final class BackupFileComparator implements Comparator {
	private String key;
	final DataBackup backup;

	public BackupFileComparator(DataBackup backup, String key) {
		this.backup = backup;
		this.key = key;
	}

	private static boolean isComparable(Object o) {
		if (o != null && o instanceof Comparable)
			return true;
		else
			return false;
	}

	/**
	 * The operands are reversed to give descending order. For values 5 and 3 the call returns
	 * 3.compareTo(5) = -1, so the entry holding 5 sorts first.
	 */
	public int compare(Object o1, Object o2) {
		HashMap fileMapL = (HashMap) o1;
		HashMap fileMapR = (HashMap) o2;

		Object va = fileMapL.get(key);
		Object vb = fileMapR.get(key);

		if (isComparable(va)) {
			if (isComparable(vb))
				return ((Comparable) vb).compareTo(va);
			else
				return -1;
		} else {
			if (isComparable(vb))
				return 1;
			else
				return 0;
		}
	}
}
