/*
 * Builds Glide view transitions that animate a newly loaded resource, but skip animation for
 * memory-cache hits and for any resource after the first. The animation comes either from one
 * supplied Animation instance or is loaded from a resource id each time the transition asks for
 * one. The ViewTransition is created on the first build that needs it and reused for every later
 * one.
 */
package com.bumptech.glide.request.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

/** A factory class that produces a ViewTransition that can animate transitions for any View instance. */
public class ViewAnimationFactory<R> implements TransitionFactory<R> {
  private final ViewTransition.ViewTransitionAnimationFactory animationFactory;
  /**
   * Created lazily on the first build that is not skipped, then returned for all later builds.
   */
  private Transition<R> transition;

  public ViewAnimationFactory(Animation animation) {
    this(new InstanceAnimationFactory(animation));
  }

  public ViewAnimationFactory(int animationId) {
    this(new IdAnimationFactory(animationId));
  }

  ViewAnimationFactory(ViewTransition.ViewTransitionAnimationFactory animationFactory) {
    this.animationFactory = animationFactory;
  }

  @Override
  public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
    // For example, a memory-cache hit, or a second resource with isFirstResource false, both get
    // the no-op transition.
    if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
      return NoTransition.get();
    }
    if (transition == null) {
      transition = new ViewTransition<>(animationFactory);
    }
    return transition;
  }

  private static class InstanceAnimationFactory implements ViewTransition.ViewTransitionAnimationFactory {
    private final Animation animation;

    InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation build(Context context) {
      // Returns the same instance on every call, so all transitions built from this factory share
      // one Animation object.
      return animation;
    }
  }

  private static class IdAnimationFactory implements ViewTransition.ViewTransitionAnimationFactory {
    private final int animationId;

    IdAnimationFactory(int animationId) {
      this.animationId = animationId;
    }

    @Override
    public Animation build(Context context) {
      // Inflates a fresh Animation from the resource id on each call, using the caller's context.
      return AnimationUtils.loadAnimation(context, animationId);
    }
  }
}
