/*
 * Builds a lookup table from language alias strings to LanguageInfo entries once, when the class
 * is initialised. Each entry is made by createLanguage from an RGB value, a logo id and a display
 * name. registerAliases then puts it under each of its aliases in a MapBuilder, which build()
 * turns into the shared languages map. Several aliases can point at the same instance, so lookups
 * by different names return one shared object.
 */
package app.ui.components3;

import java.util.Map;
import kotlin.collections.builders.MapBuilder;
import androidx.compose.ui.graphics.ColorKt;

public abstract class LanguageRegistry {
    /**
     * Every key shown is lowercase and matching is exact, so a caller looking up "Python" or "PY"
     * finds nothing unless it lowercases first.
     */
    public static final Map<String, LanguageInfo> languages;

    static {
        // 1. Core Backend & scripting

        LanguageInfo python = createLanguage(4950974, 2131231181, "Python");
        LanguageInfo rust = createLanguage(14591364, 2131231184, "Rust");
        LanguageInfo kotlin = createLanguage(10451967, 2131231176, "Kotlin");

        // 2. Web Frontend & Full Stack

        LanguageInfo typescript = createLanguage(4886754, 2131231191, "TypeScript");
        LanguageInfo javascript = createLanguage(16244510, 2131231174, "JavaScript");

        // React is its own entry, not a variant of TypeScript or JavaScript, so its aliases
        // resolve to its own name, colour and logo.
        LanguageInfo react = createLanguage(6413051, 2131231182, "React");

        // 3. Systems, C-Family, & Enterprise

        LanguageInfo go = createLanguage(44504, 2131231169, "Go");
        LanguageInfo java = createLanguage(15567616, 2131231173, "Java");
        LanguageInfo c = createLanguage(11057612, 2131231163, "C");
        LanguageInfo cpp = createLanguage(6658770, 2131231164, "C++");

        // 4. Devops, Shell, Configs, & Markup

        LanguageInfo shell = createLanguage(7127626, 2131231162, "Shell");
        LanguageInfo sql = createLanguage(7311336, 2131231187, "SQL");
        LanguageInfo sqlite = createLanguage(5220056, 2131231188, "SQLite");
        LanguageInfo json = createLanguage(13355841, 2131231175, "JSON");
        LanguageInfo yaml = createLanguage(15026253, 2131231192, "YAML");
        LanguageInfo toml = createLanguage(12875835, 2131231190, "TOML");
        LanguageInfo html = createLanguage(14896934, 2131231172, "HTML");
        LanguageInfo css = createLanguage(2713073, 2131231165, "CSS");

        // 5. Mobile & Scripting Others

        LanguageInfo swift = createLanguage(15749432, 2131231189, "Swift");
        LanguageInfo ruby = createLanguage(14697532, 2131231183, "Ruby");
        LanguageInfo php = createLanguage(8950463, 2131231180, "PHP");

        // 6. Meta, Tooling, & Extended Tech

        LanguageInfo markdown = createLanguage(11579568, 2131231178, "Markdown");
        LanguageInfo docker = createLanguage(2397933, 2131231167, "Docker");
        LanguageInfo dart = createLanguage(4244735, 2131231166, "Dart");
        LanguageInfo lua = createLanguage(6974683, 2131231177, "Lua");
        LanguageInfo zig = createLanguage(16229405, 2131231193, "Zig");
        LanguageInfo graphql = createLanguage(15021483, 2131231170, "GraphQL");
        LanguageInfo nginx = createLanguage(2863692, 2131231179, "nginx");
        LanguageInfo elixir = createLanguage(10186704, 2131231168, "Elixir");
        LanguageInfo haskell = createLanguage(10780625, 2131231171, "Haskell");
        LanguageInfo scala = createLanguage(15026239, 2131231185, "Scala");
        // Distinct entries may share a colour value, as Markdown and Solidity do; equals still
        // tells them apart by name and logo.
        LanguageInfo solidity = createLanguage(11579568, 2131231186, "Solidity");

        MapBuilder<String, LanguageInfo> builder = new MapBuilder<>();

        registerAliases(builder, python, "python", "py", "python3", "py3", "pyi");
        registerAliases(builder, rust, "rust", "rs");

        // Kotlin / JVM Ecosystem
        registerAliases(builder, kotlin, "kotlin", "kt", "kts");

        // TypeScript / React Stack & Frameworks
        registerAliases(builder, typescript, "typescript", "ts", "mts", "cts");
        // "tsx" and "jsx" map to React, not to the TypeScript or JavaScript entries.
        registerAliases(builder, react, "tsx", "jsx", "react");

        // Javascript & Node Ecosystem
        registerAliases(builder, javascript, "javascript", "js", "mjs", "cjs", "node");

        registerAliases(builder, go, "go", "golang");
        registerAliases(builder, java, "java");
        registerAliases(builder, c, "c", "h");
        registerAliases(builder, cpp, "cpp", "c++", "cc", "cxx", "hpp", "hh");

        // Shell, CLI, & Sysadmin
        registerAliases(builder, shell, "bash", "sh", "shell", "zsh", "console", "terminal", "shellscript", "fish");

        // SQL Dialects
        registerAliases(builder, sql, "sql", "postgres", "postgresql", "psql", "pgsql", "plpgsql", "mysql");
        registerAliases(builder, sqlite, "sqlite", "sqlite3");

        // Config & Markup Files
        registerAliases(builder, json, "json", "jsonc", "json5", "jsonl");
        registerAliases(builder, yaml, "yaml", "yml");
        registerAliases(builder, toml, "toml", "ini", "cfg", "conf", "env", "properties");
        // Several aliases are grouped under a related entry rather than their own: "xml" and "svg"
        // resolve to HTML, and "ini", "env" and "properties" resolve to TOML.
        registerAliases(builder, html, "html", "htm", "xml", "svg", "xhtml");
        registerAliases(builder, css, "css", "scss", "sass", "less");

        registerAliases(builder, swift, "swift");
        registerAliases(builder, ruby, "ruby", "rb");
        registerAliases(builder, php, "php");
        registerAliases(builder, markdown, "markdown", "md", "mdx");
        registerAliases(builder, docker, "dockerfile", "docker");
        registerAliases(builder, dart, "dart");
        registerAliases(builder, lua, "lua");
        registerAliases(builder, zig, "zig");
        registerAliases(builder, graphql, "graphql", "gql");
        registerAliases(builder, nginx, "nginx");
        registerAliases(builder, elixir, "elixir", "ex", "exs");
        registerAliases(builder, haskell, "haskell", "hs");
        registerAliases(builder, scala, "scala", "sc");
        registerAliases(builder, solidity, "solidity", "sol");

        // All puts must come before this call, since the finished map is what every later lookup
        // reads.
        languages = builder.build();
    }



    /**
     * Puts each alias under the same LanguageInfo in turn. If an alias were repeated, a later put
     * would replace the earlier value, as with any Map.put.
     */
    public static final void registerAliases(MapBuilder<String, LanguageInfo> builder, LanguageInfo data, String... aliases) {
        for (String alias : aliases) {
            builder.put(alias, data);
        }
    }

    public static final LanguageInfo createLanguage(long hexRGB, int logoRes, String botName) {
        // ORing in 0xFF000000 fills the top byte of the 32-bit ARGB value, making the colour fully
        // opaque; for example 0x123456 becomes 0xFF123456.
        return new LanguageInfo(ColorKt.Color(hexRGB | 0xFF000000L), logoRes, botName);
    }
}
