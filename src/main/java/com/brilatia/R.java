package com.brilatia;

public final class R {

  public static final class color {
    public static int black = 2131034145;

    public static int purple_200 = 2131034843;

    public static int purple_500 = 2131034844;

    public static int purple_700 = 2131034845;

    public static int teal_200 = 2131034858;

    public static int teal_700 = 2131034859;

    public static int white = 2131034862;

    private color() {
    }
  }

  public static final class id {
    public static int launch = 2131230955;

    public static int progressBar = 2131231064;

    public static int share = 2131231114;

    public static int downloads = 2131230882;

    public static int webview = 2131231213;

    private id() {
    }
  }

  public static final class string {
    public static int app_name = 2131689500;

    public static int launch_app = 2131689525;

    public static int download_app = 2131689513;

    public static int or = 2131689625;

    private string() {
    }
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int activity_webview = 2131427357;

    public static int androidintent = 2131427358;

    private layout() {
    }
  }

  public static final class drawable {
    public static int ic_arrow_downward = 2131165320;

    public static int ic_launcher_background = 2131165324;

    public static int ic_launcher_foreground = 2131165325;

    public static int splt = 2131165405;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;

    private mipmap() {
    }
  }

  public static final class style {
    public static int Theme_APKPure = 2131755522;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;

    private xml() {
    }
  }

  private R() {
  }
}
