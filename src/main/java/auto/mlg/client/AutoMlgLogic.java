/*
 * Runs a per-tick state machine that, during a fall, readies a landing item, aims down, uses it
 * just above the ground and then restores the player. onTick moves from IDLE to FALLING when the
 * fall thresholds hold and getBestMlgItem finds an item; prepareItem then selects it or swaps it
 * into the hotbar. FALLING turns the view down and, once getDistanceToGround drops under a
 * ping-based trigger, calls placeItem and enters CLEANUP. CLEANUP waits ten ticks, scoops water or
 * powder snow back, and revertState undoes the swap, the slot and the pitch. All state lives in
 * static fields shared across ticks, and reset unwinds it whenever the feature is off or the
 * client is incomplete.
 */
package auto.mlg.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1748;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2868;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class AutoMlgLogic {
    /**
     * Starts true, so the feature is active on launch until the key is pressed; onTick treats
     * false like a missing player and resets.
     */
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Flips the flag and reports the new state in chat when a player exists. Any catch in progress
     * is unwound on the next onTick, which sees enabled as false and calls reset.
     */
    public static void toggle() {
        enabled = !enabled;
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§b[Auto-MLG] §fStatus: " + (enabled ? "§aENABLED" : "§cDISABLED")), false);
        }
    }

    @Environment(EnvType.CLIENT)
    private enum State {
        IDLE, FALLING, CLEANUP
    }

    @Environment(EnvType.CLIENT)
    private enum MlgItemType {
        WATER, POWDER_SNOW, COBWEB, HAY_BLOCK, BED, ENDER_PEARL, NONE
    }

    private static State currentState = State.IDLE;
    private static MlgItemType currentMlgItem = MlgItemType.NONE;
    /**
     * A value of -1 means there is nothing to restore; prepareItem fills it and revertState sets
     * it back to -1.
     */
    private static int originalSelectedSlot = -1;
    /**
     * Holds an index from 9 to 35 whose stack was swapped into hotbar slot 8; it only matters
     * while movedFromInventory is true.
     */
    private static int originalInventorySlot = -1;
    private static float originalPitch = 0.0f;
    /**
     * Counts down the ticks spent in CLEANUP; it is set to 10 when the item is placed.
     */
    private static int cleanupTicks = 0;
    private static boolean movedFromInventory = false;

    public static void onTick(class_310 client) {
        // Any missing client part, or the feature being off, unwinds an active catch and returns
        // to IDLE.
        if (!enabled || client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            reset(client);
            return;
        }

        class_746 player = client.field_1724;

        switch (currentState) {
            case IDLE -> {
                // Both thresholds must hold: field_6017 above 2.5 and the velocity's field_1351
                // below -0.4. The chosen item and the pitch are captured once here and are not
                // rechecked while FALLING.
                if (player.field_6017 > 2.5 && player.method_18798().field_1351 < -0.4) {
                    MlgItemType bestItem = getBestMlgItem(player, client.field_1687);
                    if (bestItem != MlgItemType.NONE) {
                        currentState = State.FALLING;
                        currentMlgItem = bestItem;
                        originalPitch = player.method_36455();
                        
                        prepareItem(client, player, bestItem);
                    }
                }
            }
            case FALLING -> {
                // Abort when landed, submerged, dead or flying
                if (player.method_24828() || player.method_5869() || !player.method_5805() || player.method_31549().field_7479) {
                    reset(client);
                    return;
                }

                // Pitch rises by at most 25 per tick until it reaches 90; from 10 it goes 35, 60,
                // 85, then 90. This runs before the distance check, so it continues even while no
                // ground is found.
                float targetPitch = 90.0f;
                float currentPitch = player.method_36455();
                if (currentPitch < targetPitch) {
                    player.method_36457(Math.min(currentPitch + 25.0f, targetPitch));
                }

                double dist = getDistanceToGround(client.field_1687, player);
                // A negative distance means the 40-unit ray hit nothing, so the state stays
                // FALLING and the check repeats on the next tick.
                if (dist < 0) return;

                double vel = player.method_18798().field_1351;
                
                // Ping from the player list entry
                int ping = 0;
                if (client.method_1562() != null) {
                    var entry = client.method_1562().method_2871(player.method_5667());
                    if (entry != null) {
                        ping = entry.method_2959();
                    }
                }
                // Ping in ticks (50 ms each) plus one tick
                int pingTicks = Math.max(1, (ping / 50) + 1);
                double estimatedDistCovered = Math.abs(vel) * pingTicks + 0.6;
                
                // A plain item triggers at max(3.2, estimate), which is 5.1 in the example; a
                // pearl uses max(5.0, estimate + 1.2), which gives 6.3.
                double triggerDist;
                if (currentMlgItem == MlgItemType.ENDER_PEARL) {
                    // Pearls trigger earlier
                    triggerDist = Math.max(5.0, estimatedDistCovered + 1.2);
                } else {
                    triggerDist = Math.max(3.2, estimatedDistCovered);
                }
                
                if (dist <= triggerDist) {
                    // placeItem is called once, and the state then leaves FALLING, so no second
                    // attempt is made even if the placement did nothing.
                    placeItem(client, player);
                    currentState = State.CLEANUP;
                    cleanupTicks = 10; 
                }
            }
            case CLEANUP -> {
                // The counter reaches 0 on the tenth CLEANUP tick. Only water and powder snow are
                // scooped back before the slot, the inventory and the pitch are restored.
                cleanupTicks--;
                if (cleanupTicks <= 0) {
                    if (currentMlgItem == MlgItemType.WATER || currentMlgItem == MlgItemType.POWDER_SNOW) {
                        scoopItem(client, player);
                    }
                    revertState(client, player);
                    currentState = State.IDLE;
                }
            }
        }
    }

    private static void reset(class_310 client) {
        // Reverts only when a catch was in progress, so a disabled or idle tick leaves the
        // selected slot and pitch alone.
        if (currentState != State.IDLE && client.field_1724 != null) revertState(client, client.field_1724);
        currentState = State.IDLE;
        currentMlgItem = MlgItemType.NONE;
    }

    private static MlgItemType getBestMlgItem(class_746 player, class_638 world) {
        // Picks the first available type in a fixed order. Water is skipped when the world equals
        // class_1937.field_25180, so there the order starts at powder snow.
        boolean isNether = world.method_27983() == class_1937.field_25180;
        if (!isNether && hasItem(player, MlgItemType.WATER)) return MlgItemType.WATER;
        if (hasItem(player, MlgItemType.POWDER_SNOW)) return MlgItemType.POWDER_SNOW;
        if (hasItem(player, MlgItemType.COBWEB)) return MlgItemType.COBWEB;
        if (hasItem(player, MlgItemType.HAY_BLOCK)) return MlgItemType.HAY_BLOCK;
        if (hasItem(player, MlgItemType.BED)) return MlgItemType.BED;
        if (hasItem(player, MlgItemType.ENDER_PEARL)) return MlgItemType.ENDER_PEARL;
        return MlgItemType.NONE;
    }

    private static boolean hasItem(class_746 player, MlgItemType type) {
        // Checks indices 0 to 35, which covers both the hotbar range 0–8 that prepareItem searches
        // first and the 9–35 range it swaps from.
        for (int i = 0; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (matchesItem(stack, type)) return true;
        }
        return false;
    }

    private static boolean isWaterBucket(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_31574(class_1802.field_8705);
    }

    private static boolean isPowderSnowBucket(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_31574(class_1802.field_27876);
    }

    private static boolean isCobweb(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_31574(class_1802.field_8786);
    }

    private static boolean isHayBlock(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_31574(class_1802.field_17528);
    }

    private static boolean isBed(class_1799 stack) {
        // Accepts either an item of class class_1748 or any stack carrying the
        // class_3489.field_16444 tag.
        return stack != null && !stack.method_7960() && (stack.method_7909() instanceof class_1748 || stack.method_31573(class_3489.field_16444));
    }

    private static boolean isEnderPearl(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_31574(class_1802.field_8634);
    }

    private static boolean matchesItem(class_1799 stack, MlgItemType type) {
        if (stack == null || stack.method_7960()) return false;
        return switch (type) {
            case WATER -> isWaterBucket(stack);
            case POWDER_SNOW -> isPowderSnowBucket(stack);
            case COBWEB -> isCobweb(stack);
            case HAY_BLOCK -> isHayBlock(stack);
            case BED -> isBed(stack);
            case ENDER_PEARL -> isEnderPearl(stack);
            // Reached only for NONE, which matches no stack.
            default -> false;
        };
    }

    /**
     * Changes the local selection and, when field_3944 is present, also sends a class_2868 with
     * the same slot through it.
     */
    private static void setSelectedSlot(class_746 player, int slot) {
        player.method_31548().method_61496(slot);
        if (player.field_3944 != null) {
            player.field_3944.method_52787(new class_2868(slot));
        }
    }

    private static void prepareItem(class_310 client, class_746 player, MlgItemType type) {
        // Saved before any change so that revertState can return to it.
        originalSelectedSlot = player.method_31548().method_67532();
        
        // A hotbar match is selected directly and nothing is moved, so revertState only has to
        // restore the slot.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (matchesItem(stack, type)) {
                setSelectedSlot(player, i);
                movedFromInventory = false;
                return;
            }
        }

        for (int i = 9; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (matchesItem(stack, type)) {
                // Swap into slot 8
                setSelectedSlot(player, 8);
                originalInventorySlot = i;
                movedFromInventory = true;
                if (client.field_1761 != null) {
                    client.field_1761.method_2906(player.field_7498.field_7763, i, 8, class_1713.field_7791, player);
                }
                return;
            }
        }
    }

    private static void placeItem(class_310 client, class_746 player) {
        if (client.field_1687 == null || client.field_1761 == null) return;

        // The block interaction happens only when the downward ray hits a block; otherwise only
        // the item use for water and pearls and the swing run.
        class_3965 hit = getGroundHitResult(client.field_1687, player);
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
            client.field_1761.method_2896(player, class_1268.field_5808, hit);
        }
        
        // Water buckets and pearls are also used as items
        if (currentMlgItem == MlgItemType.WATER || currentMlgItem == MlgItemType.ENDER_PEARL) {
            client.field_1761.method_2919(player, class_1268.field_5808);
        }
        player.method_6104(class_1268.field_5808);
    }

    private static void scoopItem(class_310 client, class_746 player) {
        if (client.field_1687 == null || client.field_1761 == null) return;

        // Uses the first hotbar stack matching class_1802.field_8550; if none is found, the
        // currently selected slot stays in hand.
        int emptyBucketSlot = -1;
        for (int i = 0; i < 9; i++) {
            if (player.method_31548().method_5438(i).method_31574(class_1802.field_8550)) {
                emptyBucketSlot = i;
                break;
            }
        }
        if (emptyBucketSlot != -1) setSelectedSlot(player, emptyBucketSlot);

        class_2338 playerPos = player.method_24515();
        boolean isNether = client.field_1687.method_27983() == class_1937.field_25180;

        // Scans the 27 positions around method_24515 in dx, dy, dz order from -1 to 1 and acts on
        // the first match only. Water is ignored in the same world where getBestMlgItem skips it,
        // while snow matches in any world.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 checkPos = playerPos.method_10069(dx, dy, dz);
                    
                    boolean isWater = !isNether && client.field_1687.method_8316(checkPos).method_15771() && client.field_1687.method_8316(checkPos).method_39360(class_3612.field_15910);
                    boolean isSnow = client.field_1687.method_8320(checkPos).method_27852(class_2246.field_27879);
                    
                    if (isWater || isSnow) {
                        // Builds a hit at the centre of the matched block, facing field_11036,
                        // instead of ray tracing, so the interaction targets exactly that
                        // position.
                        class_3965 pickupHit = new class_3965(
                            new class_243(checkPos.method_10263() + 0.5, checkPos.method_10264() + 0.5, checkPos.method_10260() + 0.5), 
                            class_2350.field_11036, 
                            checkPos, 
                            false
                        );

                        client.field_1761.method_2896(player, class_1268.field_5808, pickupHit);
                        client.field_1761.method_2919(player, class_1268.field_5808);
                        player.method_6104(class_1268.field_5808);
                        return;
                    }
                }
            }
        }
    }

    private static void revertState(class_310 client, class_746 player) {
        // Repeats the click that prepareItem made, with the same slots, to undo the exchange. The
        // guard keeps a hotbar-only catch from triggering it.
        if (movedFromInventory && originalInventorySlot != -1 && client.field_1761 != null) {
            client.field_1761.method_2906(player.field_7498.field_7763, originalInventorySlot, 8, class_1713.field_7791, player);
            movedFromInventory = false;
            originalInventorySlot = -1;
        }
        if (originalSelectedSlot != -1) {
            setSelectedSlot(player, originalSelectedSlot);
            originalSelectedSlot = -1;
        }
        // Pitch is restored unconditionally to the value saved when the catch began.
        player.method_36457(originalPitch);
    }

    private static class_3965 getGroundHitResult(class_638 world, class_746 player) {
        class_238 box = player.method_5829();
        // The ray starts at the player's position with the bounding box's field_1322 as its second
        // coordinate and runs 40 units down.
        class_243 start = new class_243(player.method_23317(), box.field_1322, player.method_23321());
        class_243 end = start.method_1031(0, -40, 0);
        class_3959 context = new class_3959(
            start,
            end,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        );
        return world.method_17742(context);
    }

    private static double getDistanceToGround(class_638 world, class_746 player) {
        class_3965 result = getGroundHitResult(world, player);
        if (result != null && result.method_17783() == class_239.class_240.field_1332) {
            class_238 box = player.method_5829();
            // The distance is the drop from the box's field_1322 to the hit point's second
            // coordinate; for example, 68.0 - 64.0 = 4.0. A result of -1 signals that no block was
            // hit, and onTick treats that as keep waiting.
            return box.field_1322 - result.method_17784().field_1351;
        }
        return -1;
    }
}
