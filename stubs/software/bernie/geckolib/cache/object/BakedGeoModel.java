// GeckoLib stand-in.
package software.bernie.geckolib.cache.object;

import java.util.Map;
import java.util.Optional;

public record BakedGeoModel(Map<String, GeoBone> bones) {
    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
}
