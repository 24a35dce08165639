/*
 * At each app start, gives the user a guest display name and a random person id in stored
 * preferences when either is still empty, so later launches keep the first values.
 */
package ru.lanlatix.domofon;

import android.app.Application;

import java.security.SecureRandom;
import java.util.Random;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        PreferencesStore store = new PreferencesStore(this);
        if (store.getPersonName().equals("")) {
            store.setPersonName("Гость" + " " + new Random().nextInt(10000));
        }
        if (store.getPersonId().equals("")) {
            SecureRandom random = new SecureRandom();
            // Three unpadded parts from 0 to 9999, for example id42-7-9001.
            store.setPersonId("id"
                    + random.nextInt(10000)
                    + "-"
                    + random.nextInt(10000)
                    + "-"
                    + random.nextInt(10000)
            );
        }
    }
}
