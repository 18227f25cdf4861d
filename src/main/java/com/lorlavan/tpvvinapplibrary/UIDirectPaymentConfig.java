package com.lorlavan.tpvvinapplibrary;

import android.graphics.Bitmap;

/**
 * Look of the direct-payment form. A value left null keeps the layout's own.
 */
public final class UIDirectPaymentConfig {

    private static Bitmap logo;
    private static String backgroundColor;
    private static String btnBackgroundColor;
    private static String btnText;
    private static String btnTextColor;
    private static String cardHeadText;
    private static String cardHeadTextBackgroundColor;
    private static String cardHeadTextColor;
    private static String cardText;
    private static String cardTextError;
    private static String cvvText;
    private static String cvvTextError;
    private static String expiryText;
    private static String expiryTextError;
    private static String infoText;
    private static String infoTextColor;
    private static String progressBarColor;
    private static String topBarColor;

    public static Bitmap getLogo() {
        return logo;
    }

    public static String getBackgroundColor() {
        return backgroundColor;
    }

    public static String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public static String getBtnText() {
        return btnText;
    }

    public static String getBtnTextColor() {
        return btnTextColor;
    }

    public static String getCardHeadText() {
        return cardHeadText;
    }

    public static String getCardHeadTextBackgroundColor() {
        return cardHeadTextBackgroundColor;
    }

    public static String getCardHeadTextColor() {
        return cardHeadTextColor;
    }

    public static String getCardText() {
        return cardText;
    }

    public static String getCardTextError() {
        return cardTextError;
    }

    public static String getCvvText() {
        return cvvText;
    }

    public static String getCvvTextError() {
        return cvvTextError;
    }

    public static String getExpiryText() {
        return expiryText;
    }

    public static String getExpiryTextError() {
        return expiryTextError;
    }

    public static String getInfoText() {
        return infoText;
    }

    public static String getInfoTextColor() {
        return infoTextColor;
    }

    public static String getProgressBarColor() {
        return progressBarColor;
    }

    public static String getTopBarColor() {
        return topBarColor;
    }
}
