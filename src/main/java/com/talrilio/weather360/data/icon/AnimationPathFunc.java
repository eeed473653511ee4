/*
 * Adapts a theme into its animation file paths so the current-theme stream can be mapped with it.
 * The call method hands each theme straight to the repository's toAnimationPath, which holds the
 * path logic.
 */
package com.talrilio.weather360.data.icon;

import com.talrilio.weather360.domain.entity.AnimationPath;
import com.talrilio.weather360.domain.entity.Theme;

final class AnimationPathFunc implements rx.functions.Func1<Theme, AnimationPath> {
    private final AnimationPathRepository repository;

    private AnimationPathFunc(AnimationPathRepository repository) {
        this.repository = repository;
    }

    public static rx.functions.Func1 create(AnimationPathRepository repository) {
        return new AnimationPathFunc(repository);
    }

    @Override
    public AnimationPath call(Theme theme) {
        return repository.toAnimationPath(theme);
    }
}
