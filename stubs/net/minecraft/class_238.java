// Stand-in for Minecraft's Box: the bottom only.
package net.minecraft;

public class class_238 {
    public final double field_1322;

    public class_238(double minY) { field_1322 = minY; }
}
