// Stand-in for Minecraft's World: the dimension keys.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321 field_25179 = new class_5321("overworld");
    public static final class_5321 field_25180 = new class_5321("the_nether");
}
