package com.example.bdmpuzzlesolver;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int purple_200 = 2131035043;
        public static int purple_500 = 2131035044;
        public static int purple_700 = 2131035045;
        public static int teal_200 = 2131035058;
        public static int teal_700 = 2131035059;
        public static int white = 2131035062;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_add_photo = 2131165319;
        public static int ic_arrow_back = 2131165320;
        public static int ic_launcher = 2131165335;
        public static int ic_launcher_background = 2131165336;
        public static int ic_launcher_foreground = 2131165337;
        public static int ic_launcher_round = 2131165338;
        public static int piece_bg = 2131165423;
        public static int puzzle_cell_bg = 2131165424;
        public static int puzzle_cell_drag_source = 2131165425;
        public static int puzzle_cell_empty = 2131165426;
        public static int puzzle_cell_selected = 2131165427;
        public static int step_number_bg = 2131165428;
    }

    public static final class id {
        private id() {}

        public static int btnCropAndContinue = 2131230828;
        public static int btnFinish = 2131230829;
        public static int btnNext = 2131230830;
        public static int btnPrev = 2131230831;
        public static int btnReset = 2131230832;
        public static int btnRetry = 2131230833;
        public static int btnSolve = 2131230834;
        public static int cropImageView = 2131230871;
        public static int fabUpload = 2131230924;
        public static int gridSolution = 2131230947;
        public static int imgThumbnail = 2131230972;
        public static int layoutEmpty = 2131230986;
        public static int progressBar = 2131231116;
        public static int puzzleGrid = 2131231119;
        public static int recyclerView = 2131231126;
        public static int toolbar = 2131231233;
        public static int tvEmptyTitle = 2131231249;
        public static int tvInstructions = 2131231250;
        public static int tvStepDescription = 2131231251;
        public static int tvStepInfo = 2131231252;
        public static int tvStepNumber = 2131231253;
        public static int tvTitle = 2131231254;
    }

    public static final class layout {
        private layout() {}

        public static int activity_arrange = 2131427356;
        public static int activity_crop = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_solution = 2131427359;
        public static int item_puzzle_remote = 2131427380;
        public static int item_solution_step = 2131427381;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
    }

    public static final class style {
        private style() {}

        public static int Theme_BDMPuzzleSolver = 2131821157;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951618;
    }
}
