package com.ralrotro.application.swing.product;

import com.ralrotro.util.db;
import com.ralrotro.util.de;

/**
 * Describes the product.
 *
 */
public class TSVisualizationProduct extends de {
    public static final String INTERACTIVE_TRACK_STRING = "Interactive";
    
    public static final String BATCH_TRACK_STRING = "Batch";
    
    public static final String FIRST_TIER_STRING = "First";
    
    public static final String SECOND_TIER_STRING = "Second";
    
    public static final String THIRD_TIER_STRING = "Third";
    
    private static final String PRODUCT_NAME = "Tom Sawyer Visualization";
    
    private static final String PRODUCT_EDITION = "Java Edition";
    
    private static final String BUILD_STRING = "7.0.2.1239";
    
    /**
     * Gets the product's version number.
     *
     * @return  Product's version number.
     */
    public static final String getVersionString() {
        String s = BUILD_STRING;
        // Cuts before the second dot, so "7.0.2.1239" gives "7.0". BUILD_STRING needs at least two
        // dots, or substring is given -1 and throws.
        return s.substring(0, s.indexOf(".", s.indexOf(".") + 1));
    }
    
    /**
     * Gets the product's minor version number.
     *
     * @return  Product's minor version number.
     */
    public static final String getMinorVersionString() {
        String s = BUILD_STRING;
        // Cuts before the third dot, so "7.0.2.1239" gives "7.0.2". At least three dots are
        // required.
        return s.substring(0, s.indexOf(".", s.indexOf(".", s.indexOf(".") + 1) + 1));
    }
    
    /**
     * Gets the product's build string.
     *
     * @return  Product's build string.
     */
    public static final String getBuildString() {
        return BUILD_STRING;
    }
    
    /**
     * Gets the product's name.
     *
     * @return  Product's name.
     */
    public static final String getProductName() {
        return PRODUCT_NAME;
    }
    
    /**
     * Gets the product's edition.
     *
     * @return  Product's edition.
     */
    public static String getProductEdition() {
        return PRODUCT_EDITION;
    }
    
    /**
     * Gets the tier string.
     *
     * @return  One of {@link #FIRST_TIER_STRING}, {@link #SECOND_TIER_STRING}, {@link #THIRD_TIER_STRING},
     *          or "None" if no tier applies.
     */
    public static final String getTierString() {
        String tierString = "None";
        
        int t1a = db.e("TS_TSVJ_T1A");
        int t2a = db.e("TS_TSVJ_T2A");
        int t1b = db.e("TS_TSVJ_T1B");
        int t2b = db.e("TS_TSVJ_T2B");
        int t3a = db.e("TS_TSVJ_T3A");
        int t3b = db.e("TS_TSVJ_T3B");
        
        // The checks run from lowest to highest tier and each may overwrite the last, so the
        // highest tier whose "a" or "b" value is 0 wins.
        if(t1a == 0 || t1b == 0) {
            tierString = FIRST_TIER_STRING;
        }
        
        if(t2a == 0 || t2b == 0) {
            tierString = SECOND_TIER_STRING;
        }
        
        if(t3a == 0 || t3b == 0) {
            tierString = THIRD_TIER_STRING;
        }
        return tierString;
    }
    
    /**
     * Gets the track string.
     *
     * @return  One of {@link #BATCH_TRACK_STRING}, {@link #INTERACTIVE_TRACK_STRING},
     *          or an empty string if no track applies.
     */
    public static final String getTrackString() {
        String trackString = "";
        
        int t1a = db.e("TS_TSVJ_T1A");
        int t2a = db.e("TS_TSVJ_T2A");
        int t1b = db.e("TS_TSVJ_T1B");
        int t2b = db.e("TS_TSVJ_T2B");
        int t3a = db.e("TS_TSVJ_T3A");
        int t3b = db.e("TS_TSVJ_T3B");
        
        // The "A" values select Batch and the "B" values select Interactive.
        if(t1a == 0 || t2a == 0 || t3a == 0) {
            trackString = BATCH_TRACK_STRING;
        }
        
        // Runs after the Batch check, so Interactive wins when both tracks match.
        if(t1b == 0 || t2b == 0 || t3b == 0) {
            trackString = INTERACTIVE_TRACK_STRING;
        }
        
        return trackString;
    }
}
