// Stand-in for Minecraft's Blocks.
package net.minecraft;

/**
 * Only four blocks, unlike Minecraft.
 */
public final class class_2246 {
    public static final class_2248 AIR = new class_2248("air");
    public static final class_2248 STONE = new class_2248("stone");
    public static final class_2248 WATER = new class_2248("water");
    public static final class_2248 field_27879 = new class_2248("powder_snow");
}
