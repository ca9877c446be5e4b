// Stand-in for the game SDK's notifier: whoever plays Huawei's screens hands each result to the
// observers registered for it, once.
package com.huawei.hms.support.api.game.ui.sysobs;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SystemManager {
    private static final SystemManager NOTIFIER = new SystemManager();
    private final Set<SystemObserver> observers = new LinkedHashSet<>();

    public static SystemManager getSystemNotifier() {
        return NOTIFIER;
    }

    public synchronized void registerObserver(SystemObserver observer) {
        observers.add(observer);
    }

    public void notifyObservers(int which, Intent intent) {
        List<SystemObserver> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(observers);
            observers.clear();
        }
        for (SystemObserver observer : waiting) {
            observer.onSystemStatusChanged(which, intent);
        }
    }
}
