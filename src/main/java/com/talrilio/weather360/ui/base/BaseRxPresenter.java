package com.talrilio.weather360.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Tracks view attachment on top of the parent presenter. onViewAttached fires only on the first
 * bind, never on later rebinds.
 */
public abstract class BaseRxPresenter<V> extends c.c_2<V> {
  private boolean firstBind = true;
  private boolean attached = false;
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Keeps the subscription until the presenter is destroyed, so work started on the first bind
   * (onViewAttached) outlives a detach and rebind.
   */
  protected void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  /**
   * Skips null subscriptions and ones whose b() is already true.
   */
  protected void unsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  @Override public void b() {
    super.b();
    attached = false;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    subscriptions.clear();
  }

  @Override public void b(V view) {
    super.b(view);
    attached = true;
    if (firstBind) {
      firstBind = false;
      onViewAttached(view);
    }
  }

  protected void onViewAttached(V view) {
  }

  /**
   * Returns true only while a view is bound here and the parent also agrees.
   */
  @Override public boolean c() {
    return attached && super.c();
  }
}
