// GeckoLib stand-in.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation rawAnimation;
    private Animation currentAnimation;

    /**
     * transitionTickTime is ignored here.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) { this.animatable = animatable; this.name = name; this.handler = handler; }
    public String getName() { return name; }
    public void setAnimation(RawAnimation animation) { rawAnimation = animation; }
    public Animation getCurrentAnimation() { return currentAnimation; }

    public PlayState process(GeoModel<T> model) {
        PlayState state = handler.handle(new AnimationState<>(this));
        // Only the first stage is resolved, and a STOP result does not halt anything; GeckoLib
        // plays the stages in turn and stops on STOP.
        RawAnimation.Stage stage = rawAnimation.getAnimationStages().get(0);
        if (model.getAnimation(animatable, stage.animationName()) == null) throw new IllegalStateException("Unable to find animation: " + stage.animationName());
        currentAnimation = new Animation(stage.animationName(), stage.loopType());
        return state;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
