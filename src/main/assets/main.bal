{"imgicon": {"type": "ImageView", "left": 80, "top": 20, "width": 160, "height": 160},
 "btncamera": {"type": "Button", "left": 0, "top": 400, "width": 160, "height": 80},
 "btngallery": {"type": "Button", "left": 160, "top": 400, "width": 160, "height": 80}}
