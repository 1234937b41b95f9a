/*
 * Holds shared constants: SharedPreferences keys, the API key sent with every web service request,
 * and an enum that gives each screen a fixed integer index.
 */
package cash.receipt.singleton;

public class Constants {
	
	public enum ScreenIndex{
		NAVIGATION_ACTIVITY(0),
		PACKAGE_LIST(1),
		PACKAGE_DETAIL(2),
		ABOUT_US(3),
		CONTACT_US(4),
		RENTAL_ACTIVITY(5),
		SUB_BUS_ACTIVITY(6);

		private final int index;

		ScreenIndex(int index) {
			this.index = index;
		}

		/**
		 * Returns the index passed to the constructor, not ordinal(), so reordering the constants
		 * keeps each screen's number.
		 */
		public int getScreenIndex() {
			return index;
		}
	}

	// Static application variables (constants)
	public static final String PREF_USER_FIRST_TIME = "prefuserfirsttime";
	public static final String PREF_EMAIL = "prefemail";
	public static final String API_KEY = "cashreceipt";

}
