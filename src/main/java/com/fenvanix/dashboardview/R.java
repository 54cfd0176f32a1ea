package com.fenvanix.dashboardview;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int backgroundColor = 2130903099;

		public static final int centerCircleColor = 2130903214;

		public static final int endProgressColor = 2130903314;

		public static final int maxNumber = 2130903509;

		public static final int padding = 2130903520;

		public static final int progressColor = 2130903564;

		public static final int progressStrokeWidth = 2130903565;

		public static final int startNumber = 2130903763;

		public static final int startProgressColor = 2130903765;

		public static final int textColor = 2130903808;

		public static final int tikeStrArray = 2130903822;

		public static final int tikeStrColor = 2130903823;

		public static final int tikeStrSize = 2130903824;

		public static final int unit = 2130903866;

	}

	public static final class color {
		private color() {}

		public static final int GREEN = 2131034112;

		public static final int PointerColor = 2131034113;

		public static final int RED = 2131034114;

		public static final int Yellow = 2131034115;

		public static final int colorAccent = 2131034166;

		public static final int colorPrimary = 2131034167;

		public static final int colorPrimaryDark = 2131034168;

		public static final int insideBlue = 2131034216;

		public static final int insideCircle = 2131034217;

		public static final int leftRight = 2131034231;

		public static final int outsideBlue = 2131034262;

		public static final int rightRight = 2131034275;

		public static final int scale = 2131034278;

		public static final int series_not_end = 2131034283;

		public static final int shadow = 2131034284;

		public static final int sienna = 2131034285;

		public static final int silver = 2131034286;

		public static final int skyblue = 2131034287;

		public static final int slateblue = 2131034288;

		public static final int slategray = 2131034289;

		public static final int slategrey = 2131034290;

		public static final int textColor = 2131034303;

		public static final int white = 2131034326;

	}

	public static final class dimen {
		private dimen() {}

		public static final int activity_horizontal_margin = 2131099723;

		public static final int activity_vertical_margin = 2131099724;

	}

	public static final class string {
		private string() {}

		public static final int app_name = 2131623975;

	}

	public static final class styleable {
		private styleable() {}

		public static final int[] DashboardView = {
			0x01010095, 0x0101014f, 0x7f03003b, 0x7f0300ae,
			0x7f030112, 0x7f0301d5, 0x7f0301e0, 0x7f03020c,
			0x7f03020d, 0x7f0302d3, 0x7f0302d5, 0x7f030300,
			0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f03033a
		};

		public static final int DashboardView_android_text = 1;

		public static final int DashboardView_android_textSize = 0;

		public static final int DashboardView_backgroundColor = 2;

		public static final int DashboardView_centerCircleColor = 3;

		public static final int DashboardView_endProgressColor = 4;

		public static final int DashboardView_maxNumber = 5;

		public static final int DashboardView_padding = 6;

		public static final int DashboardView_progressColor = 7;

		public static final int DashboardView_progressStrokeWidth = 8;

		public static final int DashboardView_startNumber = 9;

		public static final int DashboardView_startProgressColor = 10;

		public static final int DashboardView_textColor = 11;

		public static final int DashboardView_tikeStrArray = 12;

		public static final int DashboardView_tikeStrColor = 13;

		public static final int DashboardView_tikeStrSize = 14;

		public static final int DashboardView_unit = 15;

	}

}
