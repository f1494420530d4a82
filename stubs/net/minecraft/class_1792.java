// Stand-in for Minecraft's Item: a name and the block it places.
package net.minecraft;

public class class_1792 {
    public final String name;
    public final class_2248 block;

    public class_1792(String name, class_2248 block) { this.name = name; this.block = block; }

    @Override
    public String toString() { return name; }
}
