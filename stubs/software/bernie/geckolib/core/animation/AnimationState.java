// GeckoLib stand-in.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final AnimationController<T> controller;
    AnimationState(AnimationController<T> controller) { this.controller = controller; }
    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }
}
