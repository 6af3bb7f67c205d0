/*
 * Contract through which the component fills in a SplashScreenActivity's members.
 */
package com.brilatro.startupscreen.splashscreen;

public interface SplashScreenActivity_GeneratedInjector {
    
    void injectSplashScreenActivity(SplashScreenActivity arg0);

}
