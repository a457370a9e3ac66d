package app.animation;

/**
 * The modal the reliquary shows over its lanterns (ReliquaryContent's pendingAction): a relic
 * (RelicThing), a forge (ForgeValue) or a chest (ChestValue). The content picks the modal by its type.
 */
public interface ActiveModal {
}
