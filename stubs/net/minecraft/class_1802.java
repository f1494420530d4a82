// Stand-in for Minecraft's Items, by name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1802 {
    /**
     * Only these seven items, unlike Minecraft's full set.
     */
    public static final Map<String, class_1792> BY_NAME = new HashMap<>();
    public static final class_1792 field_8705 = add(new class_1792("water_bucket", class_2246.WATER));
    public static final class_1792 field_27876 = add(new class_1792("powder_snow_bucket", class_2246.field_27879));
    public static final class_1792 field_8786 = add(new class_1792("cobweb", new class_2248("cobweb")));
    public static final class_1792 field_17528 = add(new class_1792("hay_block", new class_2248("hay_block")));
    public static final class_1792 field_8634 = add(new class_1792("ender_pearl", null));
    public static final class_1792 field_8550 = add(new class_1792("bucket", null));

    static { class_3489.field_16444.values().add(add(new class_1748("red_bed", new class_2248("red_bed")))); }

    private static class_1792 add(class_1792 item) {
        BY_NAME.put(item.name, item);
        return item;
    }
}
