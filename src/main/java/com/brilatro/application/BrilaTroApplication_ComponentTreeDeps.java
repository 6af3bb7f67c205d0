/*
 * Empty class with no members, so it carries no state or behavior.
 */
package com.brilatro.application;

public final class BrilaTroApplication_ComponentTreeDeps {
}
