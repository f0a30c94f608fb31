/*
 * Wraps a java.util.Locale as a .NET-style culture object that supplies names, LCIDs, date/time
 * and number formats, and text and compare info. A static block runs at class load: it builds the
 * shared static cultures, then fills two tables, one from culture name to LCID and one from LCID
 * to TextInfoData. An instance can be made from a Locale, a dash-separated name or an LCID; the
 * int path goes back through lcidMap to find a name. getName rebuilds the dash form from the
 * Locale, and getLCID and getTextInfo chain name to lcidMap to textInfoMap. Date/time info,
 * compare info, text info and the LCID are each computed on first request and then cached per
 * instance.
 */
package com.garlefen.csharp2java.System.Globalization;

import com.garlefen.csharp2java.System.msString;
import com.garlefen.csharp2java.backport.LocaleBackPort;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CultureInfo {

    /**
     * Only the two-argument constructor sets this; InvariantCulture is built with true.
     */
    private boolean mIsInvariantCulture = false;

    public boolean isInvariantCulture()
    {
        return mIsInvariantCulture;
    }

	/**
	 * Maps a culture name, in the dash form getName produces, to its LCID. getLCID reads it
	 * forward and findNameById reads it in reverse. Several names share one id, so the reverse
	 * direction is not unique.
	 */
	private static HashMap<String, Integer> lcidMap = new HashMap<String, Integer>();
	/**
	 * Maps an LCID to the code-page and list-separator data handed to TextInfo. putTextInfoData
	 * fills it and getTextInfo reads it. It is keyed by id rather than name, so names that share
	 * an id also share one entry.
	 */
	private static HashMap<Integer, TextInfo.TextInfoData> textInfoMap = new HashMap<Integer, TextInfo.TextInfoData>();
	
	private boolean readonly = false;
	
	/**
	 * Every accessor derives its names, formats and calendars from this locale.
	 */
	private Locale locale;

	/**
	 * Cache for getDateTimeFormat. It stays null until the first call, except that the invariant
	 * constructor seeds it with a default DateTimeFormatInfo, so the locale-derived build is
	 * skipped for that culture.
	 */
	private DateTimeFormatInfo dtfinfo = null;
	
	/**
	 * A negative value means not looked up yet. getLCID fills it from lcidMap, and
	 * CultureInfo(int) sets it directly. It is an Integer, so a failed lookup leaves it null.
	 */
	private Integer lcid = -1;
	
	/**
	 * Public and not final, so callers can replace it. It is created from the default Locale when
	 * the class loads and does not follow later Locale.setDefault calls.
	 */
	public static CultureInfo CurrentCulture;
	static {
		CurrentCulture = new CultureInfo(Locale.getDefault());
	}
	/**
	 * Built the same way as CurrentCulture but as a separate instance, so the lazily built caches
	 * are not shared between the two even though equals treats them as equal.
	 */
	public static CultureInfo CurrentUICulture;
	static {
		CurrentUICulture = new CultureInfo(Locale.getDefault());
	}
	public static final CultureInfo InstalledUICulture;
	public static final CultureInfo InvariantCulture;
	public static final CultureInfo RussianCulture;
	public static final CultureInfo USCulture;
	public static final CultureInfo GBCulture;
	
	static {
        // These Locale-based constructors touch neither map, so they can run before the tables
        // below are filled. A CultureInfo(int) built here would find lcidMap empty and get the
        // name "".
        InstalledUICulture = new CultureInfo(Locale.getDefault());
        // The true flag also seeds dtfinfo, so getDateTimeFormat on this culture returns a default
        // DateTimeFormatInfo rather than one read from the locale.
        InvariantCulture = new CultureInfo(LocaleBackPort.ROOT, true);
        RussianCulture = new CultureInfo(new Locale("ru", "RU"));
        USCulture = new CultureInfo(new Locale("en", "US"));
        GBCulture = new CultureInfo(new Locale("en", "GB"));

        // The empty name is what getName returns for a locale with no language and no country, so
        // CultureInfo("") resolves to this entry.
        lcidMap.put("", 0x007F);
        lcidMap.put("af",	0x0036);
        lcidMap.put("af-ZA",	0x0436);
        lcidMap.put("am-ET",	0x045e);
        lcidMap.put("ar",	0x0001);
        lcidMap.put("ar-AE",	0x3801);
        lcidMap.put("ar-BH",	0x3c01);
        lcidMap.put("ar-DZ",	0x1401);
        lcidMap.put("ar-EG",	0x0c01);
        lcidMap.put("ar-IQ",	0x0801);
        lcidMap.put("ar-JO",	0x2c01);
        lcidMap.put("ar-KW",	0x3401);
        lcidMap.put("ar-LB",	0x3001);
        lcidMap.put("ar-LY",	0x1001);
        lcidMap.put("ar-MA",	0x1801);
        lcidMap.put("arn-CL",	0x047a);
        lcidMap.put("ar-OM",	0x2001);
        lcidMap.put("ar-QA",	0x4001);
        lcidMap.put("ar-SA",	0x0401);
        lcidMap.put("ar-SY",	0x2801);
        lcidMap.put("ar-TN",	0x1c01);
        lcidMap.put("ar-YE",	0x2401);
        lcidMap.put("as-IN",	0x044d);
        lcidMap.put("az",	0x002c);
        lcidMap.put("az-Cyrl-AZ",	0x082c);
        lcidMap.put("az-Latn-AZ",	0x042c);
        lcidMap.put("ba-RU",	0x046d);
        lcidMap.put("be",	0x0023);
        lcidMap.put("be-BY",	0x0423);
        lcidMap.put("bg",	0x0002);
        lcidMap.put("bg-BG",	0x0402);
        lcidMap.put("bn-BD",	0x0845);
        lcidMap.put("bn-IN",	0x0445);
        lcidMap.put("bo-CN",	0x0451);
        lcidMap.put("br-FR",	0x047e);
        lcidMap.put("bs-Cyrl-BA",	0x201a);
        lcidMap.put("bs-Latn-BA",	0x141a);
        lcidMap.put("ca",	0x0003);
        lcidMap.put("ca-ES",	0x0403);
        lcidMap.put("co-FR",	0x0483);
        lcidMap.put("cs",	0x0005);
        lcidMap.put("cs-CZ",	0x0405);
        lcidMap.put("cy-GB",	0x0452);
        lcidMap.put("da",	0x0006);
        lcidMap.put("da-DK",	0x0406);
        lcidMap.put("de",	0x0007);
        lcidMap.put("de-AT",	0x0c07);
        lcidMap.put("de-CH",	0x0807);
        lcidMap.put("de-DE",	0x0407);
        lcidMap.put("de-LI",	0x1407);
        lcidMap.put("de-LU",	0x1007);
        lcidMap.put("dsb-DE",	0x082e);
        lcidMap.put("dv",	0x0065);
        lcidMap.put("dv-MV",	0x0465);
        lcidMap.put("el",	0x0008);
        lcidMap.put("el-GR",	0x0408);
        lcidMap.put("en",	0x0009);
        lcidMap.put("en-029",	0x2409);
        lcidMap.put("en-AU",	0x0c09);
        lcidMap.put("en-BZ",	0x2809);
        lcidMap.put("en-CA",	0x1009);
        lcidMap.put("en-GB",	0x0809);
        lcidMap.put("en-IE",	0x1809);
        lcidMap.put("en-IN",	0x4009);
        lcidMap.put("en-JM",	0x2009);
        lcidMap.put("en-MY",	0x4409);
        lcidMap.put("en-NZ",	0x1409);
        lcidMap.put("en-PH",	0x3409);
        lcidMap.put("en-SG",	0x4809);
        lcidMap.put("en-TT",	0x2c09);
        lcidMap.put("en-US",	0x0409);
        lcidMap.put("en-ZA",	0x1c09);
        lcidMap.put("en-ZW",	0x3009);
        lcidMap.put("es",	0x000a);
        lcidMap.put("es-AR",	0x2c0a);
        lcidMap.put("es-BO",	0x400a);
        lcidMap.put("es-CL",	0x340a);
        lcidMap.put("es-CO",	0x240a);
        lcidMap.put("es-CR",	0x140a);
        lcidMap.put("es-DO",	0x1c0a);
        lcidMap.put("es-EC",	0x300a);
        lcidMap.put("es-ES",	0x0c0a);
        lcidMap.put("es-GT",	0x100a);
        lcidMap.put("es-HN",	0x480a);
        lcidMap.put("es-MX",	0x080a);
        lcidMap.put("es-NI",	0x4c0a);
        lcidMap.put("es-PA",	0x180a);
        lcidMap.put("es-PE",	0x280a);
        lcidMap.put("es-PR",	0x500a);
        lcidMap.put("es-PY",	0x3c0a);
        lcidMap.put("es-SV",	0x440a);
        lcidMap.put("es-US",	0x540a);
        lcidMap.put("es-UY",	0x380a);
        lcidMap.put("es-VE",	0x200a);
        lcidMap.put("et",	0x0025);
        lcidMap.put("et-EE",	0x0425);
        lcidMap.put("eu",	0x002d);
        lcidMap.put("eu-ES",	0x042d);
        lcidMap.put("fa",	0x0029);
        lcidMap.put("fa-IR",	0x0429);
        lcidMap.put("fi",	0x000b);
        lcidMap.put("fi-FI",	0x040b);
        lcidMap.put("fil-PH",	0x0464);
        lcidMap.put("fo",	0x0038);
        lcidMap.put("fo-FO",	0x0438);
        lcidMap.put("fr",	0x000c);
        lcidMap.put("fr-BE",	0x080c);
        lcidMap.put("fr-CA",	0x0c0c);
        lcidMap.put("fr-CH",	0x100c);
        lcidMap.put("fr-FR",	0x040c);
        lcidMap.put("fr-LU",	0x140c);
        lcidMap.put("fr-MC",	0x180c);
        lcidMap.put("fy-NL",	0x0462);
        // ga and ga-IE carry the same id, so findNameById returns whichever of the two HashMap
        // iteration meets first.
        lcidMap.put("ga",	0x083c);
        lcidMap.put("ga-IE",	0x083c);
        lcidMap.put("gd-GB",	0x0491);
        lcidMap.put("gl",	0x0056);
        lcidMap.put("gl-ES",	0x0456);
        lcidMap.put("gsw-FR",	0x0484);
        lcidMap.put("gu",	0x0047);
        lcidMap.put("gu-IN",	0x0447);
        lcidMap.put("ha-Latn-NG",	0x0468);
        lcidMap.put("he",	0x000d);
        // Locale.getLanguage may report iw for he (and in for id), depending on the Java version,
        // so both spellings are keyed to the same id and getName resolves either way.
        lcidMap.put("iw",	0x000d);
        lcidMap.put("he-IL",	0x040d);
        lcidMap.put("iw-IL",	0x040d);
        lcidMap.put("hi",	0x0039);
        lcidMap.put("hi-IN",	0x0439);
        lcidMap.put("hr",	0x001a);
        lcidMap.put("hr-BA",	0x101a);
        lcidMap.put("hr-HR",	0x041a);
        lcidMap.put("hsb-DE",	0x042e);
        lcidMap.put("hu",	0x000e);
        lcidMap.put("hu-HU",	0x040e);
        lcidMap.put("hy",	0x002b);
        lcidMap.put("hy-AM",	0x042b);
        lcidMap.put("id",	0x0021);
        lcidMap.put("in",	0x0021); // deprecated
        lcidMap.put("id-ID",	0x0421);
        lcidMap.put("in-ID",	0x0421);
        lcidMap.put("is",	0x000f);
        lcidMap.put("is-IS",	0x040f);
        lcidMap.put("it",	0x0010);
        lcidMap.put("it-CH",	0x0810);
        lcidMap.put("it-IT",	0x0410);
        lcidMap.put("iu-Cans-CA",	0x045d);
        lcidMap.put("iu-Latn-CA",	0x085d);
        lcidMap.put("ja",	0x0011);
        lcidMap.put("ja-JP",	0x0411);
        lcidMap.put("ka",	0x0037);
        lcidMap.put("ka-GE",	0x0437);
        lcidMap.put("kk",	0x003f);
        lcidMap.put("kk-KZ",	0x043f);
        lcidMap.put("kl-GL",	0x046f);
        lcidMap.put("km-KH",	0x0453);
        lcidMap.put("kn",	0x004b);
        lcidMap.put("kn-IN",	0x044b);
        lcidMap.put("ko",	0x0012);
        lcidMap.put("kok",	0x0057);
        lcidMap.put("kok-IN",	0x0457);
        lcidMap.put("ko-KR",	0x0412);
        lcidMap.put("ky",	0x0040);
        lcidMap.put("ky-KG",	0x0440);
        lcidMap.put("lb-LU",	0x046e);
        lcidMap.put("lo-LA",	0x0454);
        lcidMap.put("lt",	0x0027);
        lcidMap.put("lt-LT",	0x0427);
        lcidMap.put("lv",	0x0026);
        lcidMap.put("lv-LV",	0x0426);
        lcidMap.put("mi-NZ",	0x0481);
        lcidMap.put("mk",	0x002f);
        lcidMap.put("mk-MK",	0x042f);
        lcidMap.put("ml-IN",	0x044c);
        lcidMap.put("mn",	0x0050);
        lcidMap.put("mn-MN",	0x0450);
        lcidMap.put("mn-Mong-CN",	0x0850);
        lcidMap.put("moh-CA",	0x047c);
        lcidMap.put("mr",	0x004e);
        lcidMap.put("mr-IN",	0x044e);
        lcidMap.put("ms",	0x003e);
        lcidMap.put("ms-BN",	0x083e);
        lcidMap.put("ms-MY",	0x043e);
        lcidMap.put("mt",	0x043a);
        lcidMap.put("mt-MT",	0x043a);
        lcidMap.put("nb-NO",	0x0414);
        lcidMap.put("ne-NP",	0x0461);
        lcidMap.put("nl",	0x0013);
        lcidMap.put("nl-BE",	0x0813);
        lcidMap.put("nl-NL",	0x0413);
        lcidMap.put("nn-NO",	0x0814);
        lcidMap.put("no",	0x0014);
        lcidMap.put("ns-ZA",	0x046c);
        lcidMap.put("nso-ZA",	0x046c);
        lcidMap.put("oc-FR",	0x0482);
        lcidMap.put("or-IN",	0x0448);
        lcidMap.put("pa",	0x0046);
        lcidMap.put("pa-IN",	0x0446);
        lcidMap.put("pl",	0x0015);
        lcidMap.put("pl-PL",	0x0415);
        lcidMap.put("prs-AF",	0x048c);
        lcidMap.put("ps-AF",	0x0463);
        lcidMap.put("pt",	0x0016);
        lcidMap.put("pt-BR",	0x0416);
        lcidMap.put("pt-PT",	0x0816);
        lcidMap.put("qut-GT",	0x0486);
        lcidMap.put("quz-BO",	0x046b);
        lcidMap.put("quz-EC",	0x086b);
        lcidMap.put("quz-PE",	0x0c6b);
        lcidMap.put("rm-CH",	0x0417);
        lcidMap.put("ro",	0x0018);
        lcidMap.put("ro-RO",	0x0418);
        lcidMap.put("ru",	0x0019);
        lcidMap.put("ru-RU",	0x0419);
        lcidMap.put("rw-RW",	0x0487);
        lcidMap.put("sa",	0x004f);
        lcidMap.put("sah-RU",	0x0485);
        lcidMap.put("sa-IN",	0x044f);
        lcidMap.put("se-FI",	0x0c3b);
        lcidMap.put("se-NO",	0x043b);
        lcidMap.put("se-SE",	0x083b);
        lcidMap.put("si-LK",	0x045b);
        lcidMap.put("sk",	0x001b);
        lcidMap.put("sk-SK",	0x041b);
        lcidMap.put("sl",	0x0024);
        lcidMap.put("sl-SI",	0x0424);
        lcidMap.put("sma-NO",	0x183b);
        lcidMap.put("sma-SE",	0x1c3b);
        lcidMap.put("smj-NO",	0x103b);
        lcidMap.put("smj-SE",	0x143b);
        lcidMap.put("smn-FI",	0x243b);
        lcidMap.put("sms-FI",	0x203b);
        lcidMap.put("sq",	0x001c);
        lcidMap.put("sq-AL",	0x041c);
        lcidMap.put("sr",	0x7c1a);
        lcidMap.put("sr-Cyrl-BA",	0x1c1a);
        lcidMap.put("sr-Cyrl-CS",	0x0c1a);
        // sr-BA and sr-CS repeat the ids of sr-Cyrl-BA and sr-Cyrl-CS, so each of those two ids
        // has two names.
        lcidMap.put("sr-BA",	0x1c1a);
        lcidMap.put("sr-CS",	0x0c1a);
        lcidMap.put("sr-Cyrl-ME",	0x301a);
        lcidMap.put("sr-Cyrl-RS",	0x281a);
        lcidMap.put("sr-Latn-BA",	0x181a);
        lcidMap.put("sr-Latn-CS",	0x081a);
        lcidMap.put("sr-Latn-ME",	0x2c1a);
        lcidMap.put("sr-Latn-RS",	0x241a);
        lcidMap.put("sv",	0x001d);
        lcidMap.put("sv-FI",	0x081d);
        lcidMap.put("sv-SE",	0x041d);
        lcidMap.put("sw",	0x0041);
        lcidMap.put("sw-KE",	0x0441);
        lcidMap.put("syr",	0x005a);
        lcidMap.put("syr-SY",	0x045a);
        lcidMap.put("ta",	0x0049);
        lcidMap.put("ta-IN",	0x0449);
        lcidMap.put("te",	0x004a);
        lcidMap.put("te-IN",	0x044a);
        lcidMap.put("tg-Cyrl-TJ",	0x0428);
        lcidMap.put("th",	0x001e);
        lcidMap.put("th-TH",	0x041e);
        lcidMap.put("tk-TM",	0x0442);
        lcidMap.put("tn-ZA",	0x0432);
        lcidMap.put("tr",	0x001f);
        lcidMap.put("tr-TR",	0x041f);
        lcidMap.put("tt",	0x0044);
        lcidMap.put("tt-RU",	0x0444);
        lcidMap.put("tzm-Latn-DZ",	0x085f);
        lcidMap.put("ug-CN",	0x0480);
        lcidMap.put("uk",	0x0022);
        lcidMap.put("uk-UA",	0x0422);
        lcidMap.put("ur",	0x0020);
        lcidMap.put("ur-PK",	0x0420);
        lcidMap.put("uz",	0x0043);
        lcidMap.put("uz-Cyrl-UZ",	0x0843);
        lcidMap.put("uz-Latn-UZ",	0x0443);
        lcidMap.put("vi",	0x002a);
        lcidMap.put("vi-VN",	0x042a);
        lcidMap.put("wo-SN",	0x0488);
        lcidMap.put("xh-ZA",	0x0434);
        lcidMap.put("zh",	0x0004);
        lcidMap.put("yo-NG",	0x046a);
        // The String constructor parses zh-CHS as language zh with country CHS. This name shares
        // its id with plain zh.
        lcidMap.put("zh-CHS",	0x0004);
        lcidMap.put("zh-CHT",	0x7c04);
        lcidMap.put("zh-CN",	0x0804);
        lcidMap.put("zh-HK",	0x0c04);
        lcidMap.put("zh-MO",	0x1404);
        lcidMap.put("zh-SG",	0x1004);
        lcidMap.put("zh-TW",	0x0404);
        lcidMap.put("zu-ZA",	0x0435);

        // Arguments are lcid, then the ansi, ebcdic, mac and oem code pages, the list separator
        // and the right-to-left flag. getTextInfo finds an entry from a name only when its key
        // equals an lcidMap value.
        putTextInfoData(0x007f, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x0036, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0436, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x045e, 0, 500, 2, 1, (char) 0x1363, false);
        putTextInfoData(0x0001, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x3801, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x3c01, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x1401, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0c01, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0801, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x2c01, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x3401, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x3001, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x1001, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x1801, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x047a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x2001, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x4001, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0401, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x2801, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x1c01, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x2401, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x044d, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x002c, 1254, 20905, 10081, 857, ';', false);
        putTextInfoData(0x082c, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x042c, 1254, 20905, 10081, 857, ';', false);
        putTextInfoData(0x046d, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0023, 1251, 500, 10007, 866, ';', false);
        putTextInfoData(0x0423, 1251, 500, 10007, 866, ';', false);
        putTextInfoData(0x0002, 1251, 20420, 10007, 866, ';', false);
        putTextInfoData(0x0402, 1251, 20420, 10007, 866, ';', false);
        putTextInfoData(0x0845, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0445, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0451, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x047e, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x201a, 1251, 870, 10082, 855, ';', false);
        putTextInfoData(0x141a, 1250, 870, 10082, 852, ';', false);
        putTextInfoData(0x0003, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0403, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0483, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0005, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x0405, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x0452, 1252, 20285, 10000, 850, ',', false);
        putTextInfoData(0x0006, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x0406, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x0007, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x0c07, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x0807, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x0407, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x1407, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x1007, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x082e, 1252, 870, 10000, 850, ';', false);
        putTextInfoData(0x0065, 0, 500, 2, 1, ',', true);
        putTextInfoData(0x0465, 0, 500, 2, 1, ',', true);
        putTextInfoData(0x0008, 1253, 20273, 10006, 737, ';', false);
        putTextInfoData(0x0408, 1253, 20273, 10006, 737, ';', false);
        putTextInfoData(0x0009, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x2409, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0c09, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x2809, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x1009, 1252, 37, 10000, 850, ',', false);
        putTextInfoData(0x0809, 1252, 20285, 10000, 850, ',', false);
        putTextInfoData(0x1809, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x4009, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x2009, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x4409, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x1409, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x3409, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x4809, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x2c09, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0409, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x1c09, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x3009, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x000a, 1252, 20284, 10000, 850, ';', false);
        putTextInfoData(0x2c0a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x400a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x340a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x240a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x140a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x1c0a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x300a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x0c0a, 1252, 20284, 10000, 850, ';', false);
        putTextInfoData(0x100a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x480a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x080a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x4c0a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x180a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x280a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x500a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x3c0a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x440a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x540a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x380a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x200a, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x0025, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x0425, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x002d, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x042d, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0029, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0429, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x000b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x040b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x0464, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x0038, 1252, 20277, 10079, 850, ';', false);
        putTextInfoData(0x0438, 1252, 20277, 10079, 850, ';', false);
        putTextInfoData(0x000c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x080c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0c0c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x100c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x040c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x140c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x180c, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0462, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x083c, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0491, 1252, 20285, 10000, 850, ',', false);
        putTextInfoData(0x0056, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0456, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0484, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0047, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0447, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0468, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x000d, 1255, 500, 10005, 862, ',', true);
        putTextInfoData(0x040d, 1255, 500, 10005, 862, ',', true);
        putTextInfoData(0x0039, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0439, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x001a, 1250, 500, 10082, 852, ';', false);
        putTextInfoData(0x101a, 1250, 870, 10082, 852, ';', false);
        putTextInfoData(0x041a, 1250, 500, 10082, 852, ';', false);
        putTextInfoData(0x042e, 1252, 870, 10000, 850, ';', false);
        putTextInfoData(0x000e, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x040e, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x002b, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x042b, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0021, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0421, 1252, 500, 10000, 850, ';', false);
        // 0x0470 and 0x0478 have no name in lcidMap, so only CultureInfo(int) reaches them.
        // findNameById gives "", the lcid field is still set to the id, and getTextInfo then finds
        // this entry.
        putTextInfoData(0x0470, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x0478, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x000f, 1252, 20871, 10079, 850, ';', false);
        putTextInfoData(0x040f, 1252, 20871, 10079, 850, ';', false);
        putTextInfoData(0x0010, 1252, 20280, 10000, 850, ';', false);
        putTextInfoData(0x0810, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0410, 1252, 20280, 10000, 850, ';', false);
        putTextInfoData(0x045d, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x085d, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x0011, 932, 20290, 10001, 932, ',', false);
        putTextInfoData(0x0411, 932, 20290, 10001, 932, ',', false);
        putTextInfoData(0x0037, 0, 500, 2, 1, ';', false);
        putTextInfoData(0x0437, 0, 500, 2, 1, ';', false);
        putTextInfoData(0x003f, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x043f, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x046f, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x0453, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x004b, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x044b, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0012, 949, 20833, 10003, 949, ',', false);
        putTextInfoData(0x0057, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0457, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0412, 949, 20833, 10003, 949, ',', false);
        putTextInfoData(0x0040, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0440, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x046e, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0454, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0027, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x0427, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x0026, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x0426, 1257, 500, 10029, 775, ';', false);
        putTextInfoData(0x0481, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x002f, 1251, 500, 10007, 866, ';', false);
        putTextInfoData(0x042f, 1251, 500, 10007, 866, ';', false);
        putTextInfoData(0x044c, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0050, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0450, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0850, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x047c, 1252, 37, 10000, 850, ',', false);
        putTextInfoData(0x004e, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x044e, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x003e, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x083e, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x043e, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x043a, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0414, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x0461, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0013, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0813, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0413, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0814, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x0014, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x046c, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x0482, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0448, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0046, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0446, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0015, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0415, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x048c, 1256, 20420, 10004, 720, ';', false);
        putTextInfoData(0x0463, 0, 500, 2, 1, ';', false);
        putTextInfoData(0x0016, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0416, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0816, 1252, 500, 10000, 850, ';', false);
        putTextInfoData(0x0486, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x046b, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x086b, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x0c6b, 1252, 20284, 10000, 850, ',', false);
        putTextInfoData(0x0417, 1252, 20273, 10000, 850, ';', false);
        putTextInfoData(0x0018, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0418, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0019, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0419, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0487, 1252, 37, 10000, 437, ';', false);
        putTextInfoData(0x004f, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0485, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x044f, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0c3b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x043b, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x083b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x045b, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x001b, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x041b, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0024, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0424, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x183b, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x1c3b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x103b, 1252, 20277, 10000, 850, ';', false);
        putTextInfoData(0x143b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x243b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x203b, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x001c, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x041c, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x7c1a, 1251, 21025, 10007, 855, ';', false);
        putTextInfoData(0x1c1a, 1251, 21025, 10007, 855, ';', false);
        putTextInfoData(0x0c1a, 1251, 21025, 10007, 855, ';', false);
        putTextInfoData(0x301a, 1251, 21025, 10007, 855, ';', false);
        putTextInfoData(0x281a, 1251, 21025, 10007, 855, ';', false);
        putTextInfoData(0x181a, 1250, 870, 10082, 852, ';', false);
        putTextInfoData(0x081a, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x2c1a, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x241a, 1250, 500, 10029, 852, ';', false);
        putTextInfoData(0x001d, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x081d, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x041d, 1252, 20278, 10000, 850, ';', false);
        putTextInfoData(0x0041, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x0441, 1252, 500, 10000, 437, ',', false);
        putTextInfoData(0x005a, 0, 500, 2, 1, ',', true);
        putTextInfoData(0x045a, 0, 500, 2, 1, ',', true);
        putTextInfoData(0x0049, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0449, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x004a, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x044a, 0, 500, 2, 1, ',', false);
        putTextInfoData(0x0428, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x001e, 874, 20838, 10021, 874, ',', false);
        putTextInfoData(0x041e, 874, 20838, 10021, 874, ',', false);
        putTextInfoData(0x0442, 1250, 20880, 10029, 852, ';', false);
        putTextInfoData(0x0432, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x001f, 1254, 20905, 10081, 857, ';', false);
        putTextInfoData(0x041f, 1254, 20905, 10081, 857, ';', false);
        putTextInfoData(0x0044, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0444, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x085f, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0480, 1256, 20420, 10004, 720, ',', false);
        putTextInfoData(0x0022, 1251, 500, 10017, 866, ';', false);
        putTextInfoData(0x0422, 1251, 500, 10017, 866, ';', false);
        putTextInfoData(0x0020, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0420, 1256, 20420, 10004, 720, ';', true);
        putTextInfoData(0x0043, 1254, 500, 10029, 857, ';', false);
        putTextInfoData(0x0843, 1251, 20880, 10007, 866, ';', false);
        putTextInfoData(0x0443, 1254, 500, 10029, 857, ';', false);
        putTextInfoData(0x002a, 1258, 500, 10000, 1258, ',', false);
        putTextInfoData(0x042a, 1258, 500, 10000, 1258, ',', false);
        putTextInfoData(0x0488, 1252, 20297, 10000, 850, ';', false);
        putTextInfoData(0x0434, 1252, 500, 10000, 850, ',', false);
        putTextInfoData(0x046a, 1252, 37, 10000, 437, ',', false);
        putTextInfoData(0x0004, 936, 500, 10008, 936, ',', false);
        putTextInfoData(0x7c04, 950, 500, 10002, 950, ',', false);
        putTextInfoData(0x0804, 936, 500, 10008, 936, ',', false);
        putTextInfoData(0x0c04, 950, 500, 10002, 950, ',', false);
        putTextInfoData(0x1404, 950, 500, 10002, 950, ',', false);
        putTextInfoData(0x1004, 936, 500, 10008, 936, ',', false);
        putTextInfoData(0x0404, 950, 500, 10002, 950, ',', false);
        putTextInfoData(0x0435, 1252, 500, 10000, 850, ',', false);
	}

	/**
	 * Used for InvariantCulture. lcid is left at -1, so getLCID still resolves the id through
	 * getName.
	 */
	public CultureInfo(Locale locale, boolean invariantCulture) {
		this.locale = locale;
        this.mIsInvariantCulture = invariantCulture;
		dtfinfo = new DateTimeFormatInfo();
	}
	/**
	 * Leaves dtfinfo null and lcid at -1, so both are derived from the Locale on first use.
	 */
	public CultureInfo(Locale locale) {
		this.locale = locale;
	}
	/**
	 * Resolves the id to a name first, then forces the lcid field to the id even when no name
	 * matched. For example, 0x0c07 gives "de-AT", then Locale de_AT, with lcid 0x0c07. An unknown
	 * id gives the empty-name culture, yet getLCID still returns that id. A negative id is stored,
	 * but getLCID treats it as unset and looks the name up again.
	 */
	public CultureInfo(int id) {
		this(findNameById(id));
        lcid = id;
	}
	/**
	 * Per-instance caches for getTextInfo and getCompareInfo, visible within the package.
	 */
	TextInfo textInfo = null;
	CompareInfo compareInfo;
	// Parses names of the form "language", "language-country" or "language-variant-country".
	public CultureInfo(String name) {
		String language = "";
		String country = "";
		String variant = "";
		
		// Only the first two dashes split the name. "sr-Latn-RS" gives language sr, variant Latn
		// and country RS, and "en-US" gives en and US. For "a-b-c-d" the country is "c-d". With no
		// dash the whole name is the language, so "" yields an empty Locale. A null name throws
		// NullPointerException here.
		int dash = name.indexOf('-');
		
		if (dash >= 0) {
			language = name.substring(0, dash);
			country = name.substring(dash + 1);
			dash = country.indexOf('-');
			if (dash >= 0) {
				variant = country.substring(0, dash);
				country = country.substring(dash + 1);
			}
		} else {
			language = name;
		}
		// Locale normalizes the case of language and country, so "en-us" ends up with country US.
		// getName and the lcidMap lookup see this normalized form.
		locale = new Locale(language, country, variant);
	}
	
	/**
	 * Builds a fresh instance on every call with no caching by name, so each result gets its own
	 * empty caches.
	 */
	public static CultureInfo getCultureInfo(String name) {
		return new CultureInfo(name);
	}
	
	/**
	 * Called only from the static block. A later call for the same lcid replaces the earlier entry
	 * in textInfoMap.
	 */
	private static void putTextInfoData(
			int lcid, int ansiCodePage, int ebcdicCodePage, int macCodePage, int oemCodePage,
			char listSeparator, boolean isRightToLeft) {
		
		TextInfo.TextInfoData data = new TextInfo.TextInfoData(
				ansiCodePage, ebcdicCodePage, macCodePage, oemCodePage, listSeparator);
				
		textInfoMap.put(lcid, data);
	}
	/**
	 * Scans every lcidMap entry on each call. entry.getValue() is unboxed for ==, so the
	 * comparison is numeric. Returns "" when no name has the id. Where an id has several names,
	 * HashMap iteration order decides which one is returned, so CultureInfo(0x000d) may parse "he"
	 * or "iw".
	 */
	private static String findNameById(int id) {
        for (Map.Entry<String, Integer> entry : lcidMap.entrySet()) {
            if (entry.getValue() == id) {
                return entry.getKey();
            }
        }
        return "";
    }
    /**
     * Gives the LCID of the named culture, as the instance getLCID() does.
     */
    public static int getLCID(String name) {
		// For example, "de-AT" parses to Locale de_AT, getName gives back "de-AT" and the table
		// yields 0x0c07. A name not in the table ends in NullPointerException from getLCID.
		return new CultureInfo(name).getLCID();
	}
	
	/**
	 * Built from the Locale only; the lcid and the invariant flag play no part.
	 */
	public msCalendar getCalendar() {
		return msCalendar.getInstance(locale);
	}
	
	public Locale getLocale() {
		return locale;
	}
	
	/**
	 * Builds a DateTimeFormatInfo from Java's DateFormatSymbols and a LONG date-time format for
	 * the locale, then caches it. Later calls return the same object, so changes callers make
	 * through its setters persist for this culture.
	 */
	public DateTimeFormatInfo getDateTimeFormat() {
		
		if (dtfinfo != null) {
			return dtfinfo;
		}
		
		// The arrays have fixed sizes and the loops copy only non-empty symbols. This assumes at
		// most 12 month names and 7 day names; fewer leave trailing nulls.
		String[] abbrevDayNames = new String[7];
		String[] abbrevMonthNames = new String[12];
		String[] dayNames = new String[7];
		String[] monthNames = new String[12];
		
		// The local variable shadows the field, and the field is set only at the end, so a failure
		// midway leaves the cache null. Concurrent first calls can each build one, and the last
		// assignment wins.
		DateTimeFormatInfo dtfinfo = new DateTimeFormatInfo();

		DateFormatSymbols dfs = new DateFormatSymbols(locale);
		DateFormat df = DateFormat.getDateTimeInstance(
			DateFormat.LONG, DateFormat.LONG, locale);
		// The week rule below follows this culture's locale.
		java.util.Calendar cal = java.util.Calendar.getInstance(locale);
		
		int i, j;
		// DateFormatSymbols month arrays have 13 slots, and the last is empty in 12-month
		// calendars; skipping empty strings drops it. The same applies to the full month names
		// below.
		for (i = 0, j = 0; j < dfs.getShortMonths().length; j++) {
			if (!dfs.getShortMonths()[j].equals("")) {
				abbrevMonthNames[i++] = dfs.getShortMonths()[j];
			}
			
		}
		dtfinfo.setAbbreviatedMonthNames(abbrevMonthNames);
		
		for (i = 0, j = 0; j < dfs.getMonths().length; j++) {
			if (!dfs.getMonths()[j].equals("")) {
				monthNames[i++] = dfs.getMonths()[j];
			}
			
		}
		dtfinfo.setMonthNames(monthNames);
		
		// DateFormatSymbols weekday arrays are indexed by the Calendar day constants with slot 0
		// empty. Dropping empties yields 7 names starting at Sunday.
		for (i = 0, j = 0; j < dfs.getShortWeekdays().length; j++) {
			if (!dfs.getShortWeekdays()[j].equals("")) {
				abbrevDayNames[i++] = dfs.getShortWeekdays()[j];
			}
			
		}
		dtfinfo.setAbbreviatedDayNames(abbrevDayNames);
		
		for (i = 0, j = 0; j < dfs.getWeekdays().length; j++) {
			if (!dfs.getWeekdays()[j].equals("")) {
				dayNames[i++] = dfs.getWeekdays()[j];
			}
			
		}
		dtfinfo.setDayNames(dayNames);
		
		// Formats the current moment, so at most one of the AM or PM strings can appear in the
		// text. Finding either means the locale's LONG time shows a designator; finding neither
		// leaves both blank. An empty AM or PM string is always found, because indexOf("") returns
		// 0.
		String dateStr = df.format(new Date());
		String AMDesignator;
		String PMDesignator;
		if (dateStr.indexOf(dfs.getAmPmStrings()[0]) == -1 &&
			dateStr.indexOf(dfs.getAmPmStrings()[1]) == -1) {
			AMDesignator = "";
			PMDesignator = "";
		} else {
			AMDesignator = dfs.getAmPmStrings()[0];
			PMDesignator = dfs.getAmPmStrings()[1];
		}
		dtfinfo.setAMDesignator(AMDesignator);
		dtfinfo.setPMDesignator(PMDesignator);
		
		// Maps Calendar.getMinimalDaysInFirstWeek to a rule number: 1 gives 1, 4 gives 3, and any
		// other value, such as 7, gives 2.
		int rule;
		if (cal.getMinimalDaysInFirstWeek() == 1) {
			rule = 1;
		} else if (cal.getMinimalDaysInFirstWeek() == 4) {
			rule = 3;
		} else {
			rule = 2;
		}
		dtfinfo.setCalendarWeekRule(rule);
		
		// Set to "-" for every culture, regardless of the locale's own separator.
		dtfinfo.setDateSeparator("-");
		
		this.dtfinfo = dtfinfo;
		return dtfinfo;
	}
	
	/**
	 * Shows language and country in the JVM default locale's language. For example, en-US under an
	 * English default gives "English (United States)"; a culture without a country ends in " ()".
	 */
	public String getDisplayName() {
		Locale displayLocale = Locale.getDefault();
		return locale.getDisplayLanguage(displayLocale)+ " ("+locale.getDisplayCountry(displayLocale)+")";
	}
	
	/**
	 * Same shape as getDisplayName, but the names are always rendered in English.
	 */
	public String getEnglishName() {
		return locale.getDisplayLanguage(Locale.ENGLISH)+ " ("+locale.getDisplayCountry(Locale.ENGLISH)+")";
	}
	
	/**
	 * Returns the stored id if it is non-negative; otherwise it looks up getName in lcidMap and
	 * stores the result. An unknown name stores null and throws NullPointerException. The next
	 * call throws again, when the null field is unboxed in the first check.
	 */
	public int getLCID() {
		if (lcid >= 0) {
			return lcid;
		}
		lcid = lcidMap.get(getName());
		if (lcid == null) {
            throw new NullPointerException();
		}
		return lcid;
	}
	
	/**
	 * Rebuilds the dash form that the String constructor parses: language, then "-variant" only
	 * when a country exists, then "-country". For example, language sr, country RS and variant
	 * Latn give "sr-Latn-RS". A variant without a country is dropped.
	 */
	public String getName() {
		String language = locale.getLanguage();
		String country = locale.getCountry();
		String variant = locale.getVariant();
		String name = language;
		if (!msString.isNullOrEmpty(country)) {
			if (!msString.isNullOrEmpty(variant)) {
				name += "-"+variant;
			}
			name += "-"+country;
		}
		return name;
	}
	
	/**
	 * Shows the names in the locale's own language. Unlike getDisplayName, there is no space
	 * before the parenthesis.
	 */
	public String getNativeName() {
		return locale.getDisplayLanguage(locale)+"("+locale.getDisplayCountry(locale)+")";
	}
	
	/**
	 * Locale.getISO3Language throws MissingResourceException when no three-letter code exists for
	 * the language.
	 */
	public String getThreeLetterISOLanguageName() {
		return locale.getISO3Language();
	}
	
	/**
	 * Returns whatever language code the Locale holds, which can be longer than two letters, for
	 * example "kok".
	 */
	public String getTwoLetterISOLanguageName() {
		return locale.getLanguage();
	}
	
	/**
	 * Same as the String constructor. Nothing is added to a name, so "en" stays a culture with no
	 * country.
	 */
	public static CultureInfo createSpecificCulture(String name) {
		return new CultureInfo(name);
	}
	
	public static CultureInfo createSpecificCulture(Locale locale) {
		return new CultureInfo(locale);
	}

	/**
	 * Returns a new instance on each call, with SHORT date and SHORT time styles, so callers never
	 * share one mutable DateFormat.
	 */
	public DateFormat getDateFormat() {
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
	}
	
	/**
	 * The pattern uses SimpleDateFormat syntax; the locale supplies the month names, day names and
	 * AM/PM text.
	 */
	public DateFormat getDateFormat(String pattern) {
		return new SimpleDateFormat(pattern, locale);
	}
	
	/**
	 * applyLocalizedPattern reads the pattern in the locale's own symbols. Under a German locale,
	 * "#.##0,00" groups with '.' and puts decimals after ','.
	 */
	public DecimalFormat getDecimalFormat(String pattern) {
		DecimalFormat df = getDecimalFormat();
		df.applyLocalizedPattern(pattern);
		return df;
	}

	public DecimalFormat getDecimalFormat() {
		// The cast assumes NumberFormat returns a DecimalFormat for this locale; if it does not, a
		// ClassCastException is thrown.
		return (DecimalFormat) DecimalFormat.getNumberInstance(locale);
	}
	
	/**
	 * Starts from the integer format with grouping off, but the pattern applied afterwards can
	 * turn grouping back on and change the fraction digits.
	 */
	public DecimalFormat getIntegerFormat(String pattern) {
		DecimalFormat df = getIntegerFormat();
		df.applyLocalizedPattern(pattern);
		return df;
	}

	/**
	 * The integer instance rounds to whole numbers, and grouping is switched off, so 1234567.6
	 * formats as "1234568".
	 */
	public DecimalFormat getIntegerFormat() {
		DecimalFormat df = (DecimalFormat) DecimalFormat.getIntegerInstance(locale);
		df.setGroupingUsed(false);
		return df;
	}
	
	@Override
	public String toString() {
		// Returns the same string as getName, for example "en-US".
		return getName();
	}
	
	/**
	 * Two cultures are equal when their locales are equal. lcid, the invariant flag and cached
	 * data are not compared. Null or any other type is not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CultureInfo)) return false;
		CultureInfo info = (CultureInfo)obj;
		return info.locale.equals(locale);
	}

	@Override
	public int hashCode() {
		// Uses the locale's hash, which keeps it consistent with equals.
		return locale.hashCode();
	}
	
	/**
	 * Created once per instance and passed this culture; the check and assignment are not
	 * synchronized.
	 */
	public CompareInfo getCompareInfo() {
		if (compareInfo == null) {
			compareInfo = new CompareInfo(this);
		}
		return compareInfo;
	}

	/**
	 * Made on first use from the culture's LCID and its textInfoMap entry, and cached like
	 * compareInfo.
	 */
	public TextInfo getTextInfo() {
		if (textInfo == null) {
			// getLCID can throw for a name not in lcidMap. An id with no textInfoMap entry passes
			// null data to TextInfo.
			textInfo = new TextInfo(this, getLCID(), textInfoMap.get(getLCID()));
		}
		return textInfo;
	}
}
