// Stand-in for Minecraft's Hopper.
package net.minecraft;

public interface class_2615 {
    double method_11266();

    double method_11264();

    double method_11265();
}
