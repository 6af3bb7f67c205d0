/*
 * Hilt component hook that injects dependencies into an OnlinePaymentActivity instance.
 */
package com.brilatro.otherFeatures.view.webview;

public interface OnlinePaymentActivity_GeneratedInjector {
  void injectOnlinePaymentActivity(OnlinePaymentActivity onlinePaymentActivity);
}
