/*
 * Holds one search hit as Gson fills it from the response and turns its flag fields into German
 * display text. Flag getters compare a field with "1" and return either a label or an empty
 * string. getBasisExtraString and getExtrasString join the non-empty labels, and hasFeature tests
 * one feature by its JSON key. Most fields are strings, even where they hold numbers or flags.
 */
package de.valrevo.valrevo.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SearchResponseItem {

    @SerializedName("lfdnr")
    public long id;

    @SerializedName("abgabe")
    public String availabilityDate;

    @SerializedName("vorname")
    public String firstName;

    @SerializedName("name")
    public String lastName;

    @SerializedName("PLZ")
    public String plz;

    @SerializedName("Verhandlungsbasis")
    public String negotiatingBasis;

    @SerializedName("preiseuro")
    public String price;

    @SerializedName("ez")
    public String registration;

    @SerializedName("motor")
    public String motor;

    @SerializedName("ps")
    public String ps;

    @SerializedName("km")
    public String mileage;

    @SerializedName("modell")
    public String model;

    /**
     * Read by the "tueren" case of hasFeature. Gson leaves it at 0 when the key is absent, which
     * counts as up to three doors.
     */
    @SerializedName("tueren")
    public int numDoors;

    @SerializedName("schiebetuer")
    public int numSlidingDoor;

    @SerializedName("kw")
    public String kw;

    @SerializedName("afarbe")
    public String colorOutside;

    @SerializedName("ifarbe")
    public String colorInside;

    @SerializedName("aust")
    public String aust;

    @SerializedName("extras")
    public String extras;

    @SerializedName("klima")
    public String hasAirCondition;

    @SerializedName("navi")
    public String hasNavSystem;

    @SerializedName("einparkhilfe")
    public String hasParkManager;

    @SerializedName("ahk")
    public String hasTowingBracket;

    @SerializedName("allrad")
    public String hasFourWheelDrive;

    @SerializedName("Automatik")
    public String hasAutomaticGearbox;

    @SerializedName("leder")
    public String hasLeatherSeats;

    @SerializedName("schiebedach")
    public String hasSunroof;

    @SerializedName("standheizung")
    public String hasAuxiliaryHeating;

    @SerializedName("telefon")
    public String hasMobile;

    @SerializedName("gra")
    public String hasCruiseControl;

    @SerializedName("xenon")
    public String hasXenon;

    @SerializedName("nirau")
    public String nonSmoker;

    @SerializedName("garage")
    public String garaged;

    @SerializedName("unfallfrei")
    public String damageFree;

    @SerializedName("led")
    public String hasLed;

    @SerializedName("mzusatz")
    public String modelExtension;

    @SerializedName("sonder")
    public String sonder;

    @SerializedName("mailpr")
    public String eMail;

    @SerializedName("tel2")
    public String telefon2;

    @SerializedName("tel1")
    public String telefon1;

    @SerializedName("handy")
    public String mobile;

    /**
     * Each flag getter calls equals on its field, so the field must be non-null. Only the exact
     * string "1" yields the label; for example, "0" or "true" give "".
     */
    public String getNegotiatingBasis() {
        return negotiatingBasis.equals("1") ? "VB" : "";
    }

    public String getDamageFree() {
        return damageFree.equals("1") ? "Unfallfrei" : "";
    }

    public String getNonSmoker() {
        return nonSmoker.equals("1") ? "Nichtraucher" : "";
    }

    public String getGaraged() {
        return garaged.equals("1") ? "Garagenwagen" : "";
    }

    /**
     * Joins the non-empty labels with " - " in the order non-smoker, garaged, damage-free. For
     * example, the result is "Nichtraucher - Unfallfrei" when garaged is not "1".
     */
    public String getBasisExtraString() {
        final String[] extraArray = new String[]{getNonSmoker(), getGaraged(), getDamageFree()};
        StringBuilder extraBuilder = new StringBuilder();
        for (String extra : extraArray) {
            if (!TextUtils.isEmpty(extra)) {
                extraBuilder.append(extra).append(" - ");
            }
        }

        // Strips the " - " appended after the last label. A length of 3 or less can only mean the
        // builder is empty, since every label plus its separator is longer.
        if (extraBuilder.length() > 3) {
            extraBuilder.replace(extraBuilder.length() - 3, extraBuilder.length(), "");
        }

        return extraBuilder.toString();
    }

    /**
     * Unlike the label getters, these checks treat any non-empty value as present, so "0" counts
     * as having the feature, while null or "" count as absent. The feature argument is read only
     * in the door case.
     */
    public boolean hasFeature(String featureType, String feature) {
        switch (featureType) {
            case "ahk":
                return !TextUtils.isEmpty(hasTowingBracket);
            case "allrad":
                return !TextUtils.isEmpty(hasFourWheelDrive);
            case "einparkhilfe":
                return !TextUtils.isEmpty(hasParkManager);
            case "Automatik":
                return !TextUtils.isEmpty(hasAutomaticGearbox);
            case "klima":
                return !TextUtils.isEmpty(hasAirCondition);
            case "navi":
                return !TextUtils.isEmpty(hasNavSystem);
            case "leder":
                return !TextUtils.isEmpty(hasLeatherSeats);
            case "schiebedach":
                return !TextUtils.isEmpty(hasSunroof);
            case "standheizung":
                return !TextUtils.isEmpty(hasAuxiliaryHeating);
            case "telefon":
                return !TextUtils.isEmpty(hasMobile);
            case "gra":
                return !TextUtils.isEmpty(hasCruiseControl);
            case "xenon":
                return !TextUtils.isEmpty(hasXenon);
            case "led":
                return !TextUtils.isEmpty(hasLed);
            case "tueren":
                // && binds tighter than ||, so up to three doors matches "2/3 Türer" and four or
                // more matches "4/5 Türer". For example, numDoors 5 with "2/3 Türer" is false.
                // feature must be non-null here.
                return numDoors <= 3 && feature.equals("2/3 Türer") || numDoors >= 4 && feature.equals("4/5 Türer");
            default:
                // Keys without a case, such as "schiebetuer", report false.
                return false;
        }
    }

    /**
     * Uses the same "1" test as the basis getters; these getters feed getExtrasString.
     */
    public String getHasTowingBracket() {
        return hasTowingBracket.equals("1") ? "Anhängerkupplung" : "";
    }

    public String getHasFourWheelDrive() {
        return hasFourWheelDrive.equals("1") ? "Allrad" : "";
    }

    public String getHasParkManager() {
        return hasParkManager.equals("1") ? "Einparkhilfe" : "";
    }

    public String getHasAutomaticGearbox() {
        return hasAutomaticGearbox.equals("1") ? "Automatik" : "";
    }

    public String getHasAirCondition() {
        return hasAirCondition.equals("1") ? "Klimaanlage" : "";
    }

    public String getHasNavSystem() {
        return hasNavSystem.equals("1") ? "Navigationssystem" : "";
    }

    public String getHasLeatherSeats() {
        return hasLeatherSeats.equals("1") ? "Lederausstattung" : "";
    }

    public String getHasSunroof() {
        return hasSunroof.equals("1") ? "Schiebedach" : "";
    }

    public String getHasAuxiliaryHeating() {
        return hasAuxiliaryHeating.equals("1") ? "Standheizung" : "";
    }

    public String getHasMobile() {
        return hasMobile.equals("1") ? "Telefon/Vorbereitung" : "";
    }

    public String getHasCruiseControl() {
        return hasCruiseControl.equals("1") ? "Tempomat" : "";
    }

    public String getHasXenon() {
        return hasXenon.equals("1") ? "Xenon" : "";
    }

    public String getHasLed() {
        return hasLed.equals("1") ? "LED" : "";
    }

    /**
     * Appends modelExtension, then aust and sonder each after one space, skipping null or empty
     * parts. When modelExtension is empty but aust is set, the result starts with a space.
     */
    public String getModelInformation() {
        String result = "";
        if (!TextUtils.isEmpty(modelExtension)) {
            result += modelExtension;
        }
        if (!TextUtils.isEmpty(aust)) {
            result += " " + aust;
        }
        if (!TextUtils.isEmpty(sonder)) {
            result += " " + sonder;
        }
        return result;
    }

    /**
     * Lists the labels one per line, each prefixed "- " and ending in a newline, in the array's
     * fixed order, e.g. "- Klimaanlage\n- Xenon\n". All thirteen flag fields must be non-null.
     */
    public String getExtrasString() {
        final String[] extraArray = new String[]{getHasAirCondition(), getHasNavSystem(), getHasParkManager(),
                getHasTowingBracket(), getHasFourWheelDrive(), getHasAutomaticGearbox(),
                getHasLeatherSeats(), getHasSunroof(), getHasAuxiliaryHeating(), getHasMobile(),
                getHasCruiseControl(), getHasXenon(), getHasLed()};
        final StringBuilder extraBuilder = new StringBuilder();
        for (String extra : extraArray) {
            if (!TextUtils.isEmpty(extra)) {
                extraBuilder.append("- ").append(extra + "\n");
            }
        }
        return extraBuilder.toString();
    }
}
