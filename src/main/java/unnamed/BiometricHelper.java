/*
 * Reports the device's biometric state and builds an AES cipher backed by an Android Keystore key
 * that needs user authentication. One shared instance is created on the first getInstance call and
 * keeps the first context it was given. checkBiometricStatus maps platform results to 0, 1, 2 or
 * -1 and turns off the stored biometric setting for anything but 2. createEncryptCipher runs
 * createKey, createCipher and getSecretKey in that order; each swallows its own exceptions, so
 * null is the only failure signal.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.prinevio.azkarga.manager.GeneralDataShared;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Abstraction on how to expose the biometric functionality present at the device
 */

public class BiometricHelper {

    public static BiometricHelper INSTANCE;

    public Context mContext;
    /**
     * Holds the last value written by refreshStatus and stays -1 until one of the query methods is
     * called.
     */
    public int biometricStatus=-1;

    public BiometricHelper(Context mContext) {
        this.mContext = mContext;
    }

    public static BiometricHelper getInstance(Context mContext){

        // Later calls return the first instance and ignore the context passed in.
        if (INSTANCE == null){
            INSTANCE = new BiometricHelper(mContext);
        }
        return INSTANCE;
    }

    public int checkBiometricStatus(){

        int status=-1; // -1 error 0 unavailable 1 hardwareOnly 2 available

        // Below Android R the fingerprint service answers; from R on, BiometricManager does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            FingerprintManager mManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

            // A null manager counts like missing hardware and gives 0.
            if (mManager != null && mManager.isHardwareDetected()){
                if (mManager.hasEnrolledFingerprints()){
                    status = 2;
                } else {
                    status = 1;
                }
            } else {
                status = 0;
            }
        } else {
            BiometricManager biometricManager = (BiometricManager) mContext.getSystemService(Context.BIOMETRIC_SERVICE);

            // 255 accepts any weak or strong biometric authenticator
            switch (biometricManager.canAuthenticate(255)) {
                // Results not listed here, such as a required security update, leave status at -1.
                case BiometricManager.BIOMETRIC_SUCCESS:
                    status=2;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    status=0;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    status=1;
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    status=0;
                    break;
            }
        }

        // Any result other than 2 switches the stored preference off, including 1 and -1. So
        // isBiometricUsable can turn it off even when it returns true.
        if (status != 2)
            GeneralDataShared.getInstance(mContext).setBiometricEnabled(false);

        return status;
    }

    public void createKey() {

        // Exceptions here are swallowed. A failure only shows up later, when getSecretKey finds no
        // key and cipher init fails.
        try{
            // Generamos la clave para el KeyStore
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // parámetro de la clave
            KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder("biometricKey", KeyProperties.PURPOSE_ENCRYPT |  KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build();

            // generamos la clave
            keyGenerator.init(parameterSpec);
            keyGenerator.generateKey();

        }catch (Exception e){
        }
    }

    public Cipher createCipher(){

        Cipher cipher = null;

        try{
            // Builds the transformation AES/CBC/NoPadding to match the key's block mode and
            // padding. With no padding, the data passed in must be a whole number of 16-byte
            // blocks.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +  KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);
        }catch (Exception e){

        }
        return cipher;
    }

    public SecretKey getSecretKey(){

        try{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded, with a null parameter, before its entries can
            // be read.
            keyStore.load(null);

            // obtenemos la clave secreta
            return (SecretKey) keyStore.getKey("biometricKey", null);

        }catch (Exception e){
        }

        return null;
    }

    public Cipher createEncryptCipher(){

        // The key must exist before getSecretKey can find it. If init throws, null is
        // returned.
        createKey();
        Cipher mCipher = createCipher();
        SecretKey mSecretKey = getSecretKey();

        // inicializamo el Cypher con el modo encrypt
        if (mCipher != null){
            try{
                // A null key from getSecretKey makes init throw, which leads to a null return.
                // Because the key requires user authentication, the cipher must still be
                // authorized, for example through a biometric prompt, before it encrypts.
                mCipher.init(Cipher.ENCRYPT_MODE, mSecretKey);
            }catch (Exception e){
                mCipher = null;
            }

        }
        return mCipher;
    }

    public boolean isBiometricUsable(){

        // Refreshing first also runs the preference side effect in checkBiometricStatus.
        refreshStatus();

        switch (biometricStatus){
            // Hardware with nothing enrolled (1) counts as usable, as does 2; -1 and 0 give false.
            case 1:
            case 2:
                return true;

            case 0:
            default:
                return false;
        }
    }

    public boolean isHardwareOnly(){

        refreshStatus();

        switch (biometricStatus){
            // True only for 1, meaning the hardware is present but nothing is enrolled.
            case 1:
                return true;

            case 2:
            default:
                return false;
        }
    }

    public final void refreshStatus(){
        // The check runs on the shared instance, but the result is stored in this instance's
        // field.
        biometricStatus = getInstance(mContext).checkBiometricStatus();
    }

}
