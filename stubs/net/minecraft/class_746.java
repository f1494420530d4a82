// Stand-in for Minecraft's ClientPlayerEntity: falls with Minecraft's gravity, lands on the block below.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_746 {
    public final class_634 field_3944 = new class_634();
    public final class_1723 field_7498 = new class_1723();
    public final List<String> chat = new ArrayList<>();
    public double field_6017;
    public double x, y, z, vy;
    public boolean onGround, submerged, alive = true;
    private float pitch;
    private final UUID uuid = UUID.randomUUID();
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_746(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /**
     * Moves only on y with no fall damage; water neither slows nor ends the fall, unlike
     * Minecraft.
     */
    public void tick(class_638 world) {
        // Nothing clears onGround here, so a landed player never falls again.
        if (onGround) return;
        vy = (vy - 0.08) * 0.98;
        class_243 feet = new class_243(x, y, z);
        class_3965 hit = world.method_17742(new class_3959(feet, feet.method_1031(0, vy, 0), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit == null) {
            y += vy;
            field_6017 -= vy;
            return;
        }
        field_6017 += y - hit.pos().field_1351;
        y = hit.pos().field_1351;
        vy = 0;
        onGround = true;
        System.out.printf("landed at y=%.1f in %s after %.1f blocks%n", y, world.method_8320(method_24515()).block().name(), field_6017);
        field_6017 = 0;
    }

    public boolean method_24828() { return onGround; }
    /**
     * A set flag here; Minecraft reads it from the water around the player.
     */
    public boolean method_5869() { return submerged; }
    public boolean method_5805() { return alive; }
    public class_243 method_18798() { return new class_243(0, vy, 0); }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_1656 method_31549() { return abilities; }
    public class_1661 method_31548() { return inventory; }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_238 method_5829() { return new class_238(y); }
    public double method_23317() { return x; }
    public double method_23321() { return z; }
    public void method_6104(class_1268 hand) { System.out.println("swing"); }
    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.text());
        System.out.println("chat: " + message.text());
    }
}
