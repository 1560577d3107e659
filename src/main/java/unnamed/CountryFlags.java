package unnamed;

import free.turbomaster.unblock.proxy.pro.R;

public class CountryFlags {
    /**
     * Maps a lowercase two-letter country code to its flag drawable. Unknown codes get
     * R.drawable.best. A null code throws NullPointerException in the string switch.
     */
    public static int getFlagResource(String countryCode) {
        switch (countryCode) {
            case "us":
                return R.drawable.usa;
            case "ca":
                return R.drawable.canada;
            case "au":
                return R.drawable.aus;
            // "uk" and "gb" both map to the same flag.
            case "uk":
            case "gb":
                return R.drawable.england;
            case "in":
                return R.drawable.india;
            case "nl":
                return R.drawable.netheirland;
            case "hk":
                return R.drawable.hongkong;
            case "se":
                return R.drawable.sweden;
            case "de":
                return R.drawable.germany;
            case "vn":
                return R.drawable.vietnam;
            case "tr":
                return R.drawable.turkey;
            case "fr":
                return R.drawable.france;
            case "it":
                return R.drawable.italia;
            case "es":
                return R.drawable.spain;
            case "cz":
                return R.drawable.czech;
            case "ru":
                return R.drawable.russia;
            case "mx":
                return R.drawable.mexico;
            case "br":
                return R.drawable.brazil;
            case "jp":
                return R.drawable.japan;
            case "sg":
                return R.drawable.singapore;
            default:
                return R.drawable.best;
        }
    }
}
