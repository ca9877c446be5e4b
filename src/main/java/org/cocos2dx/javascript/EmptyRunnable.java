/*
 * Runnable with an empty run; Communication.getInstance posts one after 8000 ms.
 */
package org.cocos2dx.javascript;

final class EmptyRunnable implements Runnable{

    @Override
    public void run() {
    }
}
